// Stand-in for the ad SDK's web view helper, held by GlobalServices.
package app.example;

public class WebViewHelper {
}
