// Stand-in for the analytics SDK's startup task: initializes the core on the worker thread.
package app.example;

public class MeasurementCoreInitTask implements Runnable {
    private final MeasurementCore core;
    private final InitOptions initOptions;

    public MeasurementCoreInitTask(MeasurementCore core, InitOptions initOptions) {
        this.core = core;
        this.initOptions = initOptions;
    }

    @Override
    public void run() {
        this.core.initialize(this.initOptions);
    }
}
