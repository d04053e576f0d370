/*
 * Wraps one activity-created event as a dispatcher: it stores the activity and its saved state,
 * then replays them to whichever lifecycle callback it is given.
 */
package app.example;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ActivityCreatedDispatcher implements ActivityLifecycleDispatcher {
    public Activity activity;
    public Bundle savedState;

    /**
     * The hub argument is not kept; only the activity and bundle are stored.
     */
    public ActivityCreatedDispatcher(ActivityLifecycleHub activityLifecycleHub, Activity activity, Bundle bundle) {
        this.activity = activity;
        this.savedState = bundle;
    }

    @Override
    public final void dispatchCreated(Application.ActivityLifecycleCallbacks activityLifecycleCallbacks) {
        activityLifecycleCallbacks.onActivityCreated(this.activity, this.savedState);
    }
}
