// Stand-in for the analytics SDK's flag store: holds no state.
package app.example;

public class FlagStore extends BaseComponent {
    public FlagStore(MeasurementCore core) {
        super(core);
    }
}
