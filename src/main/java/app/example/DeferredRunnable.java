/*
 * Task that, when run, flushes the handler held by its MeasurementSession.
 */
package app.example;

public final class DeferredRunnable implements Task {
    public MeasurementSession owner;

    public DeferredRunnable(MeasurementSession measurementSession) {
        this.owner = measurementSession;
    }

    @Override
    public final void run() {
        // Reads owner.handler when run, not when constructed.
        this.owner.handler.flush();
    }
}
