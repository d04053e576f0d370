// Stand-in for the ad SDK's flag store: each flag reads its default.
package app.example;

public final class FlagStore {
    public <T> T get(Flag<T> flag) {
        return flag.defaultValue;
    }
}
