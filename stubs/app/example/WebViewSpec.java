// Stand-in for the ad SDK's WebViewSpec, passed to web view creation.
package app.example;

public class WebViewSpec {
}
