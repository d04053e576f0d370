// Stand-in for the ad SDK's clock: time since boot from the platform clock.
package app.example;

import android.os.SystemClock;

public class SessionHelper {
    public long elapsedRealtime() {
        return SystemClock.elapsedRealtime();
    }
}
