// Stand-in for the ad SDK's network helper, held by GlobalServices.
package app.example;

public class NetworkHelper {
}
