// Stand-in for the analytics SDK's app instance id lookup: no id is known.
package app.example;

import java.util.concurrent.Callable;

public class AppInstanceIdCallable implements Callable<String> {
    public AppInstanceIdCallable(MeasurementCore core, String appId) {
    }

    @Override
    public String call() {
        return null;
    }
}
