// Stand-in for the ad SDK's callable runner: runs the call on the caller's thread.
package app.example;

import android.content.Context;

import java.util.concurrent.Callable;

public final class CallableRunner {
    public static <T> T run(Context context, Callable<T> callable) throws Exception {
        return callable.call();
    }
}
