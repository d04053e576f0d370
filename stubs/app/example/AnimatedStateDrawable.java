// Stand-in for the support library's animated state drawable: keeps whether it animates.
package app.example;

import android.graphics.drawable.Drawable;

public abstract class AnimatedStateDrawable extends Drawable {
    public boolean animating;

    public void setAnimating(boolean animating) {
        this.animating = animating;
    }
}
