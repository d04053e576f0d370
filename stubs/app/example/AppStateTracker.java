// Stand-in for the ad SDK's app state tracker, held by GlobalServices.
package app.example;

public class AppStateTracker {
}
