// Stand-in for one of the analytics SDK's remote settings: holds only its default value.
package app.example;

public final class ConfigKey<T> {
    private final T defaultValue;

    public ConfigKey(T defaultValue) {
        this.defaultValue = defaultValue;
    }

    public T get() {
        return this.defaultValue;
    }
}
