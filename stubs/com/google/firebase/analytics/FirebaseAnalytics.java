package com.google.firebase.analytics;

import app.example.MeasurementCore;

/**
 * Stand-in for the analytics SDK's public analytics class: does nothing.
 */
public class FirebaseAnalytics {
    public FirebaseAnalytics(MeasurementCore core) {
    }
}
