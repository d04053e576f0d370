// Stand-in for the analytics SDK's package lookups: asks the PackageManager.
package app.example;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public final class PackageUtils {
    private final PackageManager packageManager;

    private PackageUtils(Context context) {
        this.packageManager = context.getPackageManager();
    }

    public static PackageUtils get(Context context) {
        return new PackageUtils(context);
    }

    public PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.packageManager.getPackageInfo(packageName, flags);
    }

    public ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.packageManager.getApplicationInfo(packageName, flags);
    }

    public CharSequence getApplicationLabel(String packageName) throws PackageManager.NameNotFoundException {
        return this.packageManager.getApplicationLabel(getApplicationInfo(packageName, 0));
    }

    public boolean isInstantApp() {
        return this.packageManager.isInstantApp();
    }
}
