/*
 * Runs ResourceManager.load on whichever thread executes it, stores the outcome in the owner's
 * result field, and wakes every thread waiting on the owner's lock.
 */
package app.example;

import android.content.Context;

public final class CacheLoadTask implements Runnable {
    public ResourceManager owner;
    public Context context;

    public CacheLoadTask(ResourceManager owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public void run() {
        // Storing the result and calling notifyAll under the same lock means a woken waiter sees
        // the result.
        synchronized(owner.lock) {
            owner.result = ResourceManager.load(context);
            owner.lock.notifyAll();
        }
    }
}
