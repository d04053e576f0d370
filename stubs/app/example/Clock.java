// Stand-in for the analytics SDK's clock: wall time and time since boot, both in milliseconds.
package app.example;

public interface Clock {
    long currentTimeMillis();

    long elapsedRealtime();
}
