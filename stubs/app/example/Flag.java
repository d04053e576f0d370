// Stand-in for the ad SDK's remote flag: only its default value, since flag settings are not
// fetched here.
package app.example;

public final class Flag<T> {
    public final T defaultValue;

    public Flag(T defaultValue) {
        this.defaultValue = defaultValue;
    }
}
