/*
 * Adapts a Runnable to Callable so it can be used where a Callable is required.
 */
package app.example;

import java.util.concurrent.Callable;

public final class RunnableCallable implements Callable {
	public Runnable task;

	public RunnableCallable(Runnable task) {
		this.task = task;
	}

	@Override
	public final Object call() {
		task.run();
		// There is no result, so call always returns null after the task finishes.
		return null;
	}
}
