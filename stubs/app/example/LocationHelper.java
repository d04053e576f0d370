// Stand-in for the ad SDK's location helper, held by GlobalServices.
package app.example;

public class LocationHelper {
}
