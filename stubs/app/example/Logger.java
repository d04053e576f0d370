// Stand-in for the SDKs' logger: writes to the platform log.
package app.example;

import android.util.Log;

public class Logger {
    public static final String TAG = "Logger";

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public LogWriter verbose() {
        return new LogWriter(Log.VERBOSE, TAG);
    }

    public LogWriter getErrorLevel() {
        return new LogWriter(Log.ERROR, TAG);
    }
}
