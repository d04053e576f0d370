/*
 * A callable that queries the host's data store with the app's package name, an action and a flag,
 * and returns whatever the query gives back.
 */
package app.example;

import java.util.concurrent.Callable;

public final class PackageCallable implements Callable {
    public AppServiceHost service;
    public AppInfo appInfo;
    public String action;
    public String flag;

    public PackageCallable(AppServiceHost appServiceHost, AppInfo appInfo, String action, String flag) {
        this.service = appServiceHost;
        this.appInfo = appInfo;
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Object call() {
        // Initialization runs on every call before getDataStore, so the store is only fetched
        // after that step.
        this.service.manager.ensureInitialized();
        return this.service.manager.getDataStore().query(this.appInfo.packageName, this.action, this.flag);
    }
}
