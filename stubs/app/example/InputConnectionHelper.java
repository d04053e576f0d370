// Stand-in for the support library's input connection helper: the connection is used as it is.
package app.example;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

public final class InputConnectionHelper {
    public static InputConnection onCreateInputConnection(InputConnection connection, EditorInfo outAttrs, View view) {
        return connection;
    }
}
