// Stand-in for the ad SDK's build information, held by GlobalServices.
package app.example;

public class BuildInfo {
}
