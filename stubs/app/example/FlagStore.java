package app.example;

/**
 * Stand-in for the analytics SDK's flag store: holds no state.
 */
public class FlagStore extends BaseComponent {
    public FlagStore(MeasurementCore core) {
        super(core);
    }
}
