// Stand-in for the analytics SDK's preference store: holds no state.
package app.example;

public class PrefsStore extends Component {
    public PrefsStore(MeasurementCore core) {
        super(core);
    }
}
