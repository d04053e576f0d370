package app.example;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

@Keep
public final class ScreenStateReceiver {

    public boolean initialized = false;
    public boolean useMap;
    /**
     * Because the keys are weak, an entry goes away once its receiver is no longer referenced
     * elsewhere.
     */
    public final Map<BroadcastReceiver, IntentFilter> receiverFilters = new WeakHashMap<>();
    public final BroadcastReceiver screenReceiver = new ScreenEventReceiver(this);
    public Context appContext;

    /**
     * This runs once. Later calls keep the first context and the first flag value.
     */
    public synchronized void init(Context context) {
        if (!initialized) {
            appContext = context.getApplicationContext();
            if (appContext == null)
                appContext = context;

            // Flags are initialised before the flag is read below.
            Flags.initialize(appContext);
            // When enabled, receivers are kept here and fed from the single screen receiver
            Flag<Boolean> flag = Flags.DISPATCH_SCREEN_EVENTS;
            useMap = FlagReader.getInstance().getValue(flag).booleanValue();
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            filter.addAction(Intent.ACTION_USER_PRESENT);
            appContext.registerReceiver(screenReceiver, filter);
            initialized = true;
        }
    }

    public synchronized void unregister(Context context, BroadcastReceiver receiver) {
        // Before init, useMap is false, so receivers go straight to the system; one registered
        // then is not in the map and is unregistered from the system.
        if (useMap && receiverFilters.containsKey(receiver)) {
            receiverFilters.remove(receiver);
        } else {
            context.unregisterReceiver(receiver);
        }
    }

    public synchronized void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        if (useMap) {
            receiverFilters.put(receiver, filter);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * onReceive runs while this lock is held. The loop walks a copy of the map, so a receiver that
     * registers or unregisters from it changes only the map.
     */
    public synchronized void dispatchIntent(Context context, Intent intent) {
        for (Map.Entry<BroadcastReceiver, IntentFilter> entry : new HashMap<>(receiverFilters).entrySet()) {
            if (entry.getValue().hasAction(intent.getAction())) {
                entry.getKey().onReceive(context, intent);
            }
        }
    }
}
