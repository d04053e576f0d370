// Stand-in for the analytics SDK's public analytics class: does nothing.
package com.google.firebase.analytics;

import app.example.MeasurementCore;

public class FirebaseAnalytics {
    public FirebaseAnalytics(MeasurementCore core) {
    }
}
