/*
 * Gates debug logging on the DEBUG_LOGGING flag, reading the flag store again on every call.
 */
package app.example;

@Hide
public final class DebugLogger {
    public static boolean isEnabled() {
        return ServiceRegistry.getFlagStore().get(Flags.DEBUG_LOGGING).booleanValue();
    }

    public static void debugLog(String message) {
        if (!ServiceRegistry.getFlagStore().get(Flags.DEBUG_LOGGING).booleanValue()) {
            return;
        }
        AdLogger.debug(message);
    }
}
