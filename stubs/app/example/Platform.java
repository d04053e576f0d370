// Stand-in for the analytics SDK's platform defaults: collection is not disabled by default.
package app.example;

public final class Platform {
    public static boolean isDisabledByDefault() {
        return false;
    }
}
