// Stand-in for the analytics SDK's bundle parcel: holds the bundle it was made with.
package app.example;

import android.os.Bundle;

public final class BundleHolder {
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
