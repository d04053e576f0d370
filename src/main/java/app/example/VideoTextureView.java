/*
 * Abstract TextureView base for video players. Subclasses supply playback, position, size and
 * volume through the abstract methods. This class creates a TextureHelper bound to itself and an
 * empty ListenerSet.
 */
package app.example;

import android.annotation.TargetApi;
import android.content.Context;
import android.view.TextureView;

/**
 * TextureView exists from API 14, the level this class targets.
 */
@TargetApi(14)
@AdComponent
public abstract class VideoTextureView extends TextureView implements VideoPlayer {
    public final TextureHelper textureHelper;
    public final ListenerSet listeners = new ListenerSet();

    public abstract int getCurrentPosition();

    public abstract int getDuration();

    public abstract String getVideoUrl();

    public abstract int getVideoHeight();

    public abstract int getVideoWidth();

    public abstract void setVideoPath(String path);

    public abstract void setMediaPlayerListener(MediaPlayerListener mediaPlayerListener);

    public abstract void setVolume(float leftVolume, float rightVolume);

    public abstract void pause();

    public abstract void play();

    @Override
    public abstract void prepare();

    public abstract void seekTo(int position);

    public abstract void stop();

    public VideoTextureView(Context context) {
        super(context);
        // Passes this before any subclass constructor has run, so TextureHelper must not call the
        // abstract methods from its own constructor.
        this.textureHelper = new TextureHelper(context, this);
    }
}
