// Stand-in for the SDKs' clock: wall time and time since boot, both in milliseconds.
package app.example;

public interface Clock {
    long currentTimeMillis();

    long elapsedRealtime();
}
