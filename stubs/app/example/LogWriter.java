// Stand-in for the SDKs' leveled log writer: a message and its arguments go to the platform log at
// one priority.
package app.example;

import android.util.Log;

import java.util.Arrays;

public final class LogWriter {
    public final int priority;
    public final String tag;

    public LogWriter(int priority, String tag) {
        this.priority = priority;
        this.tag = tag;
    }

    public void log(String message, Object... args) {
        Log.println(priority, tag, args.length == 0 ? message : message + " " + Arrays.toString(args));
    }
}
