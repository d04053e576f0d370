package app.example;

public final class ExecutorDispatchTask implements Runnable {
	public final DispatchTarget target;
	public final Runnable task;

	public ExecutorDispatchTask(DispatchTarget dispatchTarget, Runnable runnable) {
		this.target = dispatchTarget;
		this.task = runnable;
	}

	public final void run() {
		DispatchTarget dispatchTarget = this.target;
		Runnable runnable = this.task;
		// Dispatch runs later on the shared pool, so run() returns before the task is dispatched.
		ThreadPools.executor.execute(
				() -> dispatchTarget.dispatch(runnable)
		);
	}
}
