/*
 * Broadcast receiver that keeps ResourceManager.userPresent in step with the device. The flag is
 * set when the user unlocks the device and cleared when the screen turns off.
 */
package app.example;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class UserPresenceReceiver extends BroadcastReceiver {

    public ResourceManager manager;

    public UserPresenceReceiver(ResourceManager resourceManager) {
        this.manager = resourceManager;
    }

    /**
     * The tag argument is ignored, so this constructor behaves exactly like the one-argument
     * constructor.
     */
    public UserPresenceReceiver(ResourceManager resourceManager, AccessTag tag) {
        this(resourceManager);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Any other action leaves the flag unchanged.
        if ("android.intent.action.USER_PRESENT".equals(intent.getAction())) {
            this.manager.userPresent = true;
        } else if ("android.intent.action.SCREEN_OFF".equals(intent.getAction())) {
            this.manager.userPresent = false;
        }
    }
}
