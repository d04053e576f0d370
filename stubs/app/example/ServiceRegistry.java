// Stand-in for the ad SDK's service registry: holds the flag store.
package app.example;

public final class ServiceRegistry {
    public static final FlagStore FLAG_STORE = new FlagStore();

    public static FlagStore getFlagStore() {
        return FLAG_STORE;
    }
}
