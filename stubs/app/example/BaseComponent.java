// Stand-in for the analytics SDK's component base: holds the core and reaches its parts through it.
package app.example;

import android.content.Context;

public class BaseComponent {
    public final MeasurementCore measurementCore;

    public BaseComponent(MeasurementCore core) {
        this.measurementCore = core;
    }

    public Context getContext() {
        return this.measurementCore.getContext();
    }

    public Logger getLogger() {
        return this.measurementCore.getLogger();
    }

    public TaskExecutor getTaskExecutor() {
        return this.measurementCore.getTaskExecutor();
    }

    public EventHelper getEventHelper() {
        return this.measurementCore.getEventHelper();
    }

    public NameFormatter getNameFormatter() {
        return this.measurementCore.getNameFormatter();
    }

    public MeasurementPrefs getMeasurementPrefs() {
        return this.measurementCore.getMeasurementPrefs();
    }

    public DeviceInfo getDeviceInfo() {
        return this.measurementCore.getDeviceInfo();
    }

    public TaskLoader getServiceConnection() {
        return this.measurementCore.getServiceConnection();
    }

    public void checkOnWorkerThread() {
        this.measurementCore.getTaskExecutor().checkOnWorkerThread();
    }
}
