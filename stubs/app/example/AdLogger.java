// Stand-in for the ad SDK's logger: writes to the platform log.
package app.example;

import android.util.Log;

public final class AdLogger {
    public static final String TAG = "AdLogger";

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
