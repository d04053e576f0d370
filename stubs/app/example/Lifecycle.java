// Stand-in for the ad SDK's engine lifecycle contract.
package app.example;

public interface Lifecycle {
}
