// Stand-in for the ad SDK's error log: writes to the platform log.
package app.example;

import android.util.Log;

public final class ErrorLog {
    public static void error(String message, Throwable error) {
        Log.e("ErrorLog", message, error);
    }
}
