/*
 * A one-shot future that is either resolved with a value or rejected exactly once. Listeners added
 * while it is pending are queued as Waiters and are run in the order they were added by whichever
 * call settles the future. Listeners added after it settles run at once on the calling thread.
 * Every state change and callback happens inside the lock, so callbacks run while the lock is
 * held.
 */
package app.example;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

@Keep
public class SettableFuture<T> implements Resolvable<T> {
    public T value;
    public final Object lock = new Object();
    // 0 = pending, 1 = resolved, -1 = rejected
    public int state = 0;
    public BlockingQueue<Waiter> pendingWaiters = new LinkedBlockingQueue<>();

    @Override
    public final void addListener(Consumer<T> consumer, ErrorCallback errorCallback) {
        synchronized (lock) {
            if (state == 1) {
                consumer.onSuccess(value);
            } else if (state == -1) {
                errorCallback.run();
            } else if (state == 0) {
                pendingWaiters.add(new Waiter(this, consumer, errorCallback));
            }
        }
    }

    /**
     * Returns the raw state code: 0, 1 or -1.
     */
    public final int getStatus() { return state; }

    @Override
    public final void resolve(T result) {
        synchronized (lock) {
            // Settling twice, by resolve or by reject, throws.
            if (state != 0)
                throw new UnsupportedOperationException();

            this.value = result;
            this.state = 1;

            for (Waiter pendingWaiter : pendingWaiters) {
                pendingWaiter.successCallback.onSuccess(result);
            }

            // Clearing here cannot drop a new waiter, because once the state is nonzero
            // addListener runs callbacks directly instead of queuing them.
            pendingWaiters.clear();
        }
    }

    public final void reject() {
        synchronized (lock) {
            if (state != 0)
                throw new UnsupportedOperationException();

            this.state = -1;
            for (Waiter pendingWaiter : pendingWaiters) {
                pendingWaiter.errorCallback.run();
            }
            pendingWaiters.clear();
        }
    }
}
