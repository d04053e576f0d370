/*
 * Plain FrameLayout subclass built from a Context, declaring nothing beyond its constructor.
 */
package app.example;

import android.content.Context;
import android.widget.FrameLayout;

public class ContainerLayout extends FrameLayout {
    public ContainerLayout(Context context) {
        super(context);
    }
}
