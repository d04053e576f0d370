/*
 * Task that, while holding the engine manager's lock, sets engineState to 1, logs the failed load
 * and calls onLoadFailed on the callback.
 */
package app.example;

public final class FailedEngineLoadTask implements Task {
	public EngineManager engineManager;
	public EngineCallback engineCallback;

	public FailedEngineLoadTask(EngineManager em, EngineCallback cb) {
		engineManager = em;
		engineCallback = cb;
	}

	public final void run() {
		synchronized (engineManager.lock) {
			engineManager.engineState = 1;
			Logger.log("Failed loading new engine. Marking new engine destroyable.");
			// The callback runs inside the synchronized block, so the state change and the
			// notification happen together under the lock.
			engineCallback.onLoadFailed();
		}
	}
}
