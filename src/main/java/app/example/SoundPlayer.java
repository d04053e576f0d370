/*
 * Builds one SoundPool, loads the four game sounds into it and maps each local id to the sample id
 * the pool returns. Callers run initialize once, then play through instance.
 */
package app.example;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import com.ludogamr.ludo.ludogame.R;

/**
 * Sets up, once, the shared instance that plays the game sounds: 1 dice face, 2 roll done, 3 step,
 * 4 snake or ladder.
 */
public final class SoundPlayer {
    public static SoundPlayer instance;

    public final SoundPool soundPool;
    public final SparseIntArray sounds = new SparseIntArray();

    public SoundPlayer(Context context) {
        // At most 4 streams play at once. The final 0 is the sample-rate quality argument.
        this.soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        this.sounds.put(1, this.soundPool.load(context, R.raw.dice, 1));
        this.sounds.put(2, this.soundPool.load(context, R.raw.roll_done, 1));
        this.sounds.put(3, this.soundPool.load(context, R.raw.step, 1));
        this.sounds.put(4, this.soundPool.load(context, R.raw.snake_ladder, 1));
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            // The application context keeps the shared instance from holding an activity. Because
            // of the null check, later calls change nothing.
            instance = new SoundPlayer(context.getApplicationContext());
        }
    }

    /**
     * An id other than 1 to 4 gets 0 from the SparseIntArray, which is not a loaded sample.
     * Loading is asynchronous, so a sound may not be ready right after initialize.
     */
    public void playSound(int soundId, int volume) {
        // The int volume is passed as a float to both channels, and SoundPool expects 0 to 1. A
        // loop count of 0 plays the sound once, and a rate of 1f is normal speed.
        this.soundPool.play(this.sounds.get(soundId), volume, volume, 1, 0, 1f);
    }
}
