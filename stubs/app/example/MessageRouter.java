// Stand-in for the ad SDK's router of pending service requests; there are none to cancel here.
package app.example;

public final class MessageRouter {
    public static final MessageRouter DEFAULT = new MessageRouter();

    public static MessageRouter getDefault() {
        return DEFAULT;
    }

    public void cancelRequest(String requestId) {
    }
}
