/*
 * Runnable that, when run, hands its task to the shared executor, which then calls
 * target.dispatch(task) on an executor thread.
 */
package app.example;

public final class ExecutorDispatchTask implements Runnable {
	public final DispatchTarget target;
	public final Runnable task;

	public ExecutorDispatchTask(DispatchTarget target, Runnable task) {
		this.target = target;
		this.task = task;
	}

	public final void run() {
		ThreadPools.executor.execute(
				() -> this.target.dispatch(this.task)
		);
	}
}
