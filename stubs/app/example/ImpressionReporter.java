// Stand-in for the ad SDK's ImpressionReporter, passed to web view creation.
package app.example;

public class ImpressionReporter {
}
