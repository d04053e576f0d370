package app.example;

/**
 * Stand-in for the analytics SDK's task base: a runnable made for one core.
 */
public abstract class BaseTask implements Runnable {
    public BaseTask(MeasurementCore core) {
    }
}
