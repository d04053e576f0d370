// Stand-in for the support library's selection action mode wrapper: the callback is used as it is.
package app.example;

import android.view.ActionMode;
import android.widget.TextView;

public final class SelectionCallbackWrapper {
    public static ActionMode.Callback wrap(TextView view, ActionMode.Callback callback) {
        return callback;
    }
}
