// Stand-in for the analytics SDK's public measurement class: does nothing.
package com.google.android.gms.measurement;

import app.example.MeasurementCore;

public class AppMeasurement {
    public AppMeasurement(MeasurementCore core) {
    }
}
