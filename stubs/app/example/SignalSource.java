// Stand-in for the ad SDK's ad signal source.
package app.example;

import android.content.Context;

import java.util.Map;
import java.util.Set;

public interface SignalSource {
    SignalFuture<Map<String, String>> getSignals(Context context, Set<String> adUnitIds);
}
