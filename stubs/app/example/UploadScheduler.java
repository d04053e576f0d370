// Stand-in for the analytics SDK's upload alarm: schedules nothing.
package app.example;

public class UploadScheduler extends Component {
    public UploadScheduler(MeasurementCore core) {
        super(core);
    }

    public void schedule(long delayMillis) {
    }

    public void cancel() {
    }
}
