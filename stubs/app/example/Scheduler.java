package app.example;

/**
 * Stand-in for the analytics SDK's scheduler: holds no state.
 */
public class Scheduler extends Component {
    public Scheduler(MeasurementCore core) {
        super(core);
    }
}
