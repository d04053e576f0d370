// Stand-in for the support library's theme context wrapper: the context is used as it is.
package app.example;

import android.content.Context;

public final class ThemeContextHelper {
    public static Context wrap(Context context) {
        return context;
    }
}
