/*
 * Holds an app-level volume and mute flag behind synchronized accessors, and reads the device's
 * music-stream level as a fraction. A negative stored volume counts as unset, and getVolume then
 * reports full volume.
 */
package app.example;

import android.content.Context;
import android.media.AudioManager;

@AdComponent
public final class VolumeController {
    /**
     * Starts at 1.0. Any negative value marks the volume as unset.
     */
    public float volume = 1.0f;
    public boolean muted = false;

    /**
     * Current music-stream level as a fraction of its maximum, read from STREAM_MUSIC. Example: 7
     * of 15 gives about 0.467.
     */
    public static float getDeviceVolume(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A missing AudioManager and a zero maximum both return 0.0, so the code never divides by
        // zero.
        if (audioManager == null) {
            return 0.0f;
        }
        int streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        if (streamMaxVolume == 0) {
            return 0.0f;
        }
        return ((float) streamVolume) / ((float) streamMaxVolume);
    }

    public final synchronized float getVolume() {
        // After setVolume(-1), isVolumeSet is false and getVolume returns 1.0; after
        // setVolume(0.3), it returns 0.3. Calling isVolumeSet re-enters the same instance lock,
        // which Java allows.
        if (isVolumeSet()) {
            return this.volume;
        }
        return 1.0f;
    }

    /**
     * Stores any float unchecked, including negative values that mark the volume as unset.
     */
    public final synchronized void setVolume(float volume) {
        this.volume = volume;
    }

    public final synchronized boolean isMuted() {
        return this.muted;
    }

    public final synchronized void setMuted(boolean muted) {
        this.muted = muted;
    }

    public final synchronized boolean isVolumeSet() {
        return this.volume >= 0.0f;
    }
}
