// Stand-in for the ad SDK's ClickSignals, passed to web view creation.
package app.example;

public class ClickSignals {
}
