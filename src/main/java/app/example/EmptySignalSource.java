/*
 * Supplies no signals: every call returns an already-completed future holding an empty map,
 * whatever the context or ad unit ids.
 */
package app.example;

import android.content.Context;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

@Keep
public final class EmptySignalSource implements SignalSource {

    @Override
    public SignalFuture<Map<String, String>> getSignals(Context context, Set<String> adUnitIds) {
        return Futures.immediate(Collections.emptyMap());
    }
}
