// Stand-in for the ad SDK's flag reader: each flag reads its default.
package app.example;

public final class FlagReader {
    public static final FlagReader INSTANCE = new FlagReader();

    public static FlagReader getInstance() {
        return INSTANCE;
    }

    public <T> T getValue(Flag<T> flag) {
        return flag.defaultValue;
    }
}
