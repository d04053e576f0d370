package app.example;

/**
 * Receives frames and answers frame requests. The boolean result of onFrameRequest goes back to
 * the caller.
 */
public interface MediaFrameListener {
    void onFrameReady(EventMetadata frame);

    boolean onFrameRequest(long timestamp, RawEvent frameRequest);
}
