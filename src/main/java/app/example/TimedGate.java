/*
 * Rate limiter in which tryAcquire succeeds at most once per interval, timed on the
 * elapsed-realtime clock.
 */
package app.example;

@Keep
public final class TimedGate {
	public long lastAcquireTime;
	public long intervalMillis;
	public Object lock;

	public TimedGate(long interval) {
		// With Long.MIN_VALUE, MIN_VALUE plus a small interval falls below any clock reading, so
		// the first call passes.
		lastAcquireTime = Long.MIN_VALUE;
		lock = new Object();
		intervalMillis = interval;
	}

	public final boolean tryAcquire() {
		synchronized (this.lock) {
			long now = GlobalServices.getClock().elapsedRealtime();
			// For example, with an interval of 1000 and a last success at 5000, a call at 5999
			// fails and a call at 6000 passes.
			if (lastAcquireTime + this.intervalMillis > now) {
				return false;
			}

			lastAcquireTime = now;
			return true;
		}
	}
}
