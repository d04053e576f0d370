// Stand-in for the analytics SDK's task base: a runnable made for one core.
package app.example;

public abstract class BaseTask implements Runnable {
    public BaseTask(MeasurementCore core) {
    }
}
