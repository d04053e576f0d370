package app.example;

/**
 * Stand-in for the analytics SDK's upload alarm: schedules nothing.
 */
public class UploadScheduler extends Component {
    public UploadScheduler(MeasurementCore core) {
        super(core);
    }

    public void schedule(long delayMillis) {
    }

    public void cancel() {
    }
}
