// Stand-in for the analytics SDK's event parameter holder and bundle parcel: wraps a Bundle.
package app.example;

import android.os.Bundle;

import java.util.Iterator;

public class BundleHolder {
    private final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }

    public Bundle toBundle() {
        return new Bundle(this.bundle);
    }

    public String getString(String key) {
        return this.bundle.getString(key);
    }

    public Long getLong(String key) {
        return this.bundle.getLong(key);
    }

    public Double getDouble(String key) {
        return this.bundle.getDouble(key);
    }

    public Iterator<String> iterator() {
        return this.bundle.keySet().iterator();
    }
}
