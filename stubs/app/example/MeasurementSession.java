// Stand-in for the analytics SDK's session: gives its handler.
package app.example;

public class MeasurementSession {
    public Handler handler;

    public interface Handler {
        void flush();
    }
}
