/*
 * Logs any uncaught exception from a thread under a fixed tag through the manager's error logger,
 * without rethrowing it.
 */
package app.example;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final String tag;
    public AppManager manager;

    public CrashHandler(AppManager appManager, String tag) {
        this.manager = appManager;
        Preconditions.checkNotEmpty(tag);
        this.tag = tag;
    }

    @Override
    public final synchronized void uncaughtException(Thread thread, Throwable error) {
        this.manager.getLogger().error().log(this.tag, error);
    }
}
