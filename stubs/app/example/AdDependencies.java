// Stand-in for the ad SDK's AdDependencies, passed to web view creation.
package app.example;

public class AdDependencies {
}
