// Stand-in for the analytics SDK's client-side event sender: keeps its lifecycle listener, sends
// nothing.
package app.example;

import android.os.Bundle;

public class EventSender extends Component {
    public EventSenderLifecycleListener lifecycleListener;

    public EventSender(MeasurementCore core) {
        super(core);
    }

    public void setCachedId(String cachedId) {
    }

    public void logEvent(String origin, String name, Bundle params) {
    }
}
