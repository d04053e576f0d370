// Stand-in for the analytics SDK's worker thread: every task runs at once on the calling thread,
// which is then the worker thread.
package app.example;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

public class TaskExecutor extends Component {
    public TaskExecutor(MeasurementCore core) {
        super(core);
    }

    @Override
    public void checkOnWorkerThread() {
    }

    public void post(Runnable task) {
        task.run();
    }

    public void postNetwork(Runnable task) {
        task.run();
    }

    public <V> Future<V> submit(Callable<V> task) {
        FutureTask<V> future = new FutureTask<>(task);
        future.run();
        return future;
    }
}
