// Stand-in for the ad SDK's debug helper, held by GlobalServices.
package app.example;

public class DebugHelper {
}
