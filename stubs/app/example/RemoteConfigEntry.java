package app.example;

/**
 * Stand-in for the analytics SDK's stored config record: only its version.
 */
public class RemoteConfigEntry {
    public Long configVersion;
}
