// Stand-in for the ad SDK's AdMetrics, passed to web view creation.
package app.example;

public class AdMetrics {
}
