// Stand-in for the analytics SDK's session: gives its handler.
package app.example;

public class MeasurementSession {
    public Handler handler;

    public static Handler getHandler(MeasurementSession session) {
        return session.handler;
    }

    public interface Handler {
        void flush();
    }
}
