// Stand-in for the support library's background tint helper: the platform's background tint does
// the work.
package app.example;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

public final class BackgroundTintHelper {
    public final View view;

    public BackgroundTintHelper(View view) {
        this.view = view;
    }

    /**
     * Layout attributes are ignored here, unlike the support library's helper, which reads the
     * background tint and mode from them.
     */
    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    }

    public void applyBackgroundTint() {
    }

    public void onSetBackgroundDrawable(Drawable background) {
    }

    public void onSetBackgroundResource(int resId) {
    }

    public ColorStateList getSupportBackgroundTintList() {
        return view.getBackgroundTintList();
    }

    public void setSupportBackgroundTintList(ColorStateList tint) {
        view.setBackgroundTintList(tint);
    }

    public PorterDuff.Mode getSupportBackgroundTintMode() {
        return view.getBackgroundTintMode();
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        view.setBackgroundTintMode(mode);
    }
}
