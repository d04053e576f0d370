// Stand-in for the analytics SDK's upload record: the bundles sent in one request.
package app.example;

public class UploadBatch {
    public EventMetadata[] bundles;
}
