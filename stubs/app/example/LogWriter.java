// Stand-in for the analytics SDK's log level writer: a message and its values go to the Android
// log.
package app.example;

import android.text.TextUtils;
import android.util.Log;

public class LogWriter {
    public final int priority;

    public LogWriter(int priority) {
        this.priority = priority;
    }

    public void log(String message, Object... values) {
        Log.println(this.priority, Logger.TAG, values.length == 0 ? message : message + ": " + TextUtils.join(", ", values));
    }
}
