// Stand-in for the analytics SDK's activity tracker: holds no state.
package app.example;

public class ActivityTracker extends Component {
    public ActivityTracker(MeasurementCore core) {
        super(core);
    }
}
