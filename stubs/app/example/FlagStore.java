// Stand-in for the SDKs' flag store: each flag reads its default.
package app.example;

public class FlagStore extends BaseComponent {
    public FlagStore() {
        super(null);
    }

    public FlagStore(MeasurementCore core) {
        super(core);
    }

    public <T> T get(Flag<T> flag) {
        return flag.defaultValue;
    }
}
