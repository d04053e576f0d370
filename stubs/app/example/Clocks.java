// Stand-in for the SDKs' default clock: the system clocks.
package app.example;

import android.os.SystemClock;

public final class Clocks {
    public static Clock getDefault() {
        return new Clock() {
            @Override
            public long currentTimeMillis() {
                return System.currentTimeMillis();
            }

            @Override
            public long elapsedRealtime() {
                return SystemClock.elapsedRealtime();
            }
        };
    }
}
