// Stand-in for the analytics SDK's activity lifecycle listener: ignores every callback.
package app.example;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public class EventSenderLifecycleListener implements Application.ActivityLifecycleCallbacks {
    public EventSenderLifecycleListener(EventSender sender, Object unused) {
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
