/*
 * Groups a nested listener that is handed a Rect whenever one changes.
 */
package app.example;

import android.graphics.Rect;

public interface RectCallbacks {
    public interface OnRectListener {
        void onRectChanged(Rect rect);
    }
}
