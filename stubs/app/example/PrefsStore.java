package app.example;

/**
 * Stand-in for the analytics SDK's preference store: holds no state.
 */
public class PrefsStore extends Component {
    public PrefsStore(MeasurementCore core) {
        super(core);
    }
}
