// Stand-in for the SDKs' argument checks.
package app.example;

import android.text.TextUtils;

public final class ArgumentChecks {
    public static void checkNotEmpty(String value) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException("Expected a non-empty string");
        }
    }
}
