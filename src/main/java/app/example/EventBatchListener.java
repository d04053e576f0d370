package app.example;

/**
 * Receives the metadata of a bundle, then its raw events one at a time. The boolean result of
 * onRawEvent goes back to the caller.
 */
public interface EventBatchListener {
    void onMetadata(EventMetadata metadata);

    boolean onRawEvent(long rowId, RawEvent event);
}
