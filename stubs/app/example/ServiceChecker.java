// Stand-in for the analytics SDK's check of its own service: reports it not enabled.
package app.example;

import android.content.Context;

public final class ServiceChecker {
    public static boolean isServiceEnabled(Context context, boolean remote) {
        return false;
    }
}
