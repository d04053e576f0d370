// Stand-in for the ad SDK's web view creation failure.
package app.example;

public final class WebViewCreationException extends Exception {
    public WebViewCreationException(String message, Throwable cause) {
        super(message, cause);
    }
}
