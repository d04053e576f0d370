// Stand-in for the analytics SDK's service connection: never connects, and whether the service is
// used stays undecided.
package app.example;

import java.util.concurrent.atomic.AtomicReference;

public class TaskLoader extends Component {
    public TaskLoader(MeasurementCore core) {
        super(core);
    }

    public static void execute(TaskLoader loader) {
    }

    public Boolean shouldUseService() {
        return null;
    }

    public void ensureConnected() {
    }

    public void disconnect() {
    }

    public void resetServiceState() {
    }

    public void requestAppInstanceId(AtomicReference<String> result) {
    }
}
