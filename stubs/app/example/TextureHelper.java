// Stand-in for the ad SDK's video texture helper.
package app.example;

import android.content.Context;

public final class TextureHelper {
    public TextureHelper(Context context, VideoTextureView view) {
    }
}
