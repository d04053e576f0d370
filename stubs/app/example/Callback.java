// Stand-in for the ad SDK's web view message handler: a dispatcher calls handleEvent with the web
// view and the message.
package app.example;

import java.util.Map;

public interface Callback {
    void handleEvent(Object target, Map map);
}
