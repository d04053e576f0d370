// Stand-in for the analytics SDK's start options: the app context.
package app.example;

import android.content.Context;

public class InitOptions {
    public final Context appContext;

    public InitOptions(Context context) {
        this.appContext = context;
    }
}
