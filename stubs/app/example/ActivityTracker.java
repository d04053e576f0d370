package app.example;

/**
 * Stand-in for the analytics SDK's activity tracker: holds no state.
 */
public class ActivityTracker extends Component {
    public ActivityTracker(MeasurementCore core) {
        super(core);
    }
}
