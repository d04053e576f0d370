// Stand-in for the ad SDK's thread helper, held by GlobalServices.
package app.example;

public class ThreadHelper {
}
