// Stand-in for the support library's text tint helper: the platform's text view does the work.
package app.example;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextHelper {
    public final TextView view;

    public TextHelper(TextView view) {
        this.view = view;
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
    }

    public void applyTints() {
    }

    public void onSetTextAppearance(Context context, int resId) {
    }
}
