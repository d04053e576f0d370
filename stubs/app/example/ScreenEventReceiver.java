// Stand-in for the ad SDK's screen event receiver: passes each broadcast to its
// ScreenStateReceiver.
package app.example;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class ScreenEventReceiver extends BroadcastReceiver {
    public final ScreenStateReceiver owner;

    public ScreenEventReceiver(ScreenStateReceiver owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        owner.dispatchIntent(context, intent);
    }
}
