// Stand-in for the ad SDK's shared thread pools: one cached pool under both names.
package app.example;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ThreadPools {
    public static final ExecutorService DEFAULT = Executors.newCachedThreadPool();
    public static final ExecutorService executor = DEFAULT;
}
