// Stand-in for the ad SDK's video listener set.
package app.example;

public final class ListenerSet {
}
