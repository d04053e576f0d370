// Stand-in for the analytics SDK's initializable component. The core counts each one created and
// each one initialized.
package app.example;

public class Component extends BaseComponent {
    private boolean initialized;

    public Component(MeasurementCore core) {
        super(core);
        if (core != null) {
            core.countExpected(this);
        }
    }

    public final boolean isInitialized() {
        return this.initialized;
    }

    public final void initialize() {
        this.initialized = true;
        this.measurementCore.onComponentInitialized();
    }

    public final void checkInitialized() {
        if (!this.initialized) {
            throw new IllegalStateException("Component not initialized");
        }
    }

    public void postInitialize() {
    }
}
