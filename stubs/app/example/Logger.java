// Stand-in for the SDKs' logger: writes to the Android log under the tag Logger.
package app.example;

import android.util.Log;

public class Logger extends Component {
    public static final String TAG = "Logger";

    public Logger() {
        super(null);
    }

    public Logger(MeasurementCore core) {
        super(core);
    }

    public static void log(String message) {
        Log.i(TAG, message);
    }

    public static Object formatAppId(String appId) {
        return appId;
    }

    public boolean isLoggable(int level) {
        return Log.isLoggable(TAG, level);
    }

    public LogWriter verbose() {
        return new LogWriter(Log.VERBOSE, TAG);
    }

    public LogWriter debug() {
        return new LogWriter(Log.DEBUG, TAG);
    }

    public LogWriter info() {
        return new LogWriter(Log.INFO, TAG);
    }

    public LogWriter notice() {
        return new LogWriter(Log.INFO, TAG);
    }

    public LogWriter warn() {
        return new LogWriter(Log.WARN, TAG);
    }

    public LogWriter error() {
        return new LogWriter(Log.ERROR, TAG);
    }
}
