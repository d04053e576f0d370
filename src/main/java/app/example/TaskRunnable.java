/*
 * A task that, when run, calls the static execute step on its loader.
 */
package app.example;

public final class TaskRunnable extends BaseTask {
    public TaskLoader loader;

    public TaskRunnable(TaskLoader taskLoader, MeasurementCore core) {
        super(core);
        this.loader = taskLoader;
    }

    @Override
    public final void run() {
        TaskLoader.execute(this.loader);
    }
}
