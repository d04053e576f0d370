package com.google.android.gms.measurement;

import app.example.MeasurementCore;

/**
 * Stand-in for the analytics SDK's public measurement class: does nothing.
 */
public class AppMeasurement {
    public AppMeasurement(MeasurementCore core) {
    }
}
