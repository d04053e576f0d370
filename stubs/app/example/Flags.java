// Stand-in for the ad SDK's flag list; all flags used here are off.
package app.example;

import android.content.Context;

public final class Flags {
    public static final Flag<Boolean> DEBUG_LOGGING = new Flag<>(false);
    public static final Flag<Boolean> DIRECT_WEBVIEW_CREATION = new Flag<>(false);
    public static final Flag<Boolean> DISPATCH_SCREEN_EVENTS = new Flag<>(false);

    public static void initialize(Context context) {
    }
}
