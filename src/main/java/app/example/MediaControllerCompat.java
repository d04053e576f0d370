/*
 * Bridges platform MediaController callbacks to a local Callback interface whose methods take
 * plain ints or Objects. wrap builds a CallbackWrapper, which the caller registers as a
 * MediaController.Callback. Each platform event is forwarded to the wrapped callback. Audio info
 * is flattened into five ints, and its AudioAttributes become a legacy stream type through
 * PlaybackInfoUtil.
 */
package app.example;

import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Bundle;

import java.util.List;

public class MediaControllerCompat {

    /**
     * Generic over the concrete Callback, so the public callback field keeps the caller's own
     * type.
     */
    static class CallbackWrapper<T extends Callback> extends MediaController.Callback {

        public final T callback;

        public CallbackWrapper(T callback) {
            this.callback = callback;
        }

        @Override
        public void onAudioInfoChanged(MediaController.PlaybackInfo info) {
            // Passes playback type, legacy stream type, volume control mode, max volume and
            // current volume in that order, matching the Callback parameters.
            callback.onAudioInfoChanged(info.getPlaybackType(),
                    PlaybackInfoUtil.getStreamType(info), info.getVolumeControl(),
                    info.getMaxVolume(), info.getCurrentVolume());
        }

        @Override
        public void onExtrasChanged(Bundle extras) {
            callback.onExtrasChanged(extras);
        }

        @Override
        public void onMetadataChanged(MediaMetadata metadata) {
            // Platform objects pass through unchanged and arrive as Object. Receivers must cast
            // them back to MediaMetadata or PlaybackState.
            callback.onMetadataChanged(metadata);
        }

        @Override
        public void onPlaybackStateChanged(PlaybackState playbackState) {
            callback.onPlaybackStateChanged(playbackState);
        }

        @Override
        public void onQueueChanged(List<MediaSession.QueueItem> queue) {
            callback.onQueueChanged(queue);
        }

        @Override
        public void onQueueTitleChanged(CharSequence title) {
            callback.onQueueTitleChanged(title);
        }

        @Override
        public void onSessionDestroyed() {
            callback.onSessionDestroyed();
        }

        @Override
        public void onSessionEvent(String event, Bundle extras) {
            callback.onSessionEvent(event, extras);
        }
    }

    /**
     * Platform-free mirror of MediaController.Callback in which metadata, state and queue arrive
     * as Object or as a raw List.
     */
    public static interface Callback {
        public void onAudioInfoChanged(int playbackType, int stream, int volumeControl,
                int maxVolume, int currentVolume);

        public void onMetadataChanged(Object metadataObj);

        public void onPlaybackStateChanged(Object stateObj);

        public void onExtrasChanged(Bundle extras);

        public void onQueueChanged(List<?> queue);

        public void onQueueTitleChanged(CharSequence title);

        public void onSessionDestroyed();

        public void onSessionEvent(String event, Bundle extras);
    }

    public static class PlaybackInfoUtil {

        /**
         * Expects a MediaController.PlaybackInfo; any other object fails with ClassCastException.
         */
        public static AudioAttributes getAudioAttributes(Object infoObj) {
            return ((MediaController.PlaybackInfo) infoObj).getAudioAttributes();
        }

        public static int getStreamType(Object infoObj) {
            return toLegacyStreamType(getAudioAttributes(infoObj));
        }

        /**
         * Flags are checked before usage, so audibility-enforced or SCO audio maps to its own
         * stream whatever its usage. For example, USAGE_ALARM with flag 4 set returns 6, not
         * STREAM_ALARM.
         */
        public static int toLegacyStreamType(AudioAttributes aa) {
            if ((aa.getFlags() & AudioAttributes.FLAG_AUDIBILITY_ENFORCED) == 1) {
                // STREAM_SYSTEM_ENFORCED
                return 7;
            }

            // FLAG_SCO maps to STREAM_BLUETOOTH_SCO.
            if ((aa.getFlags() & 4) == 4) {
                return 6;
            }

            // Usages without a case here, including unknown ones, fall back to STREAM_MUSIC, the
            // same as USAGE_MEDIA.
            switch (aa.getUsage()) {
                case AudioAttributes.USAGE_MEDIA:
                // Accessibility, navigation guidance and games share the music stream with media.
                case AudioAttributes.USAGE_ASSISTANCE_ACCESSIBILITY:
                case AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE:
                case AudioAttributes.USAGE_GAME:
                    return AudioManager.STREAM_MUSIC;
                case AudioAttributes.USAGE_VOICE_COMMUNICATION:
                    return AudioManager.STREAM_VOICE_CALL;
                case AudioAttributes.USAGE_VOICE_COMMUNICATION_SIGNALLING:
                    return AudioManager.STREAM_DTMF;
                case AudioAttributes.USAGE_ALARM:
                    return AudioManager.STREAM_ALARM;
                case AudioAttributes.USAGE_NOTIFICATION:
                case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_REQUEST:
                case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT:
                case AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_DELAYED:
                case AudioAttributes.USAGE_NOTIFICATION_EVENT:
                    return AudioManager.STREAM_NOTIFICATION;
                case AudioAttributes.USAGE_NOTIFICATION_RINGTONE:
                    return AudioManager.STREAM_RING;
                case AudioAttributes.USAGE_ASSISTANCE_SONIFICATION:
                    return AudioManager.STREAM_SYSTEM;
                default:
                    return AudioManager.STREAM_MUSIC;
            }
        }
    }

    /**
     * Returns Object, so call sites need not name the platform callback type. The result goes
     * wherever a MediaController.Callback is expected.
     */
    public static Object wrap(final Callback callback) {
        return new CallbackWrapper<>(callback);
    }
}
