package app.example;

/**
 * Stand-in for the analytics SDK's upload record: the bundles sent in one request.
 */
public class UploadBatch {
    public EventMetadata[] bundles;
}
