// Stand-in for the analytics SDK's activity lifecycle replay step.
package app.example;

import android.app.Application;

public interface ActivityLifecycleDispatcher {
    void dispatchCreated(Application.ActivityLifecycleCallbacks callbacks);
}
