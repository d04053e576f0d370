// Stand-in for the ad SDK's pending ad URL request.
package app.example;

public final class AdUrlRequest {
    public String adUrl;
    public String requestId;
}
