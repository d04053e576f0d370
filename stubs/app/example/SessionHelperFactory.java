// Stand-in for the ad SDK's clock factory.
package app.example;

public final class SessionHelperFactory {
    public static SessionHelper create() {
        return new SessionHelper();
    }
}
