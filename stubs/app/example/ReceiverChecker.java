// Stand-in for the analytics SDK's check of its own broadcast receiver: reports it not enabled.
package app.example;

import android.content.Context;

public final class ReceiverChecker {
    public static boolean isReceiverEnabled(Context context) {
        return false;
    }
}
