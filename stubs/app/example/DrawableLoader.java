// Stand-in for the support library's drawable loader: the context's.
package app.example;

import android.content.Context;
import android.graphics.drawable.Drawable;

public final class DrawableLoader {
    public static Drawable getDrawable(Context context, int resId) {
        return context.getDrawable(resId);
    }
}
