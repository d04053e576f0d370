// Stand-in for the analytics SDK's scheduler: holds no state.
package app.example;

public class Scheduler extends Component {
    public Scheduler(MeasurementCore core) {
        super(core);
    }
}
