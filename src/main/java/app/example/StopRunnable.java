/*
 * Runnable that, when run, calls onStop on the listener given at construction.
 */
package app.example;

public final class StopRunnable implements Runnable {
    public LifecycleListener listener;

    public StopRunnable(final LifecycleListener lifecycleListener) {
        this.listener = lifecycleListener;
    }

    @Override
    public final void run() {
        this.listener.onStop();
    }
}
