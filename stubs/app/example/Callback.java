// Stand-in for the ad SDK's web view message handler. A dispatcher calls handleEvent, which by
// default passes the message on to handle.
package app.example;

import java.util.Map;

public interface Callback {
    default void handleEvent(Object target, Map map) {
        handle(target, map);
    }

    default void handle(Object target, Map map) {
    }
}
