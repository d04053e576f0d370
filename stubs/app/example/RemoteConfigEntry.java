// Stand-in for the analytics SDK's stored config record: only its version.
package app.example;

public class RemoteConfigEntry {
    public Long configVersion;
}
