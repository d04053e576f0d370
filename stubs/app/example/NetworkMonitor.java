// Stand-in for the ad SDK's network monitor, held by GlobalServices.
package app.example;

public class NetworkMonitor {
}
