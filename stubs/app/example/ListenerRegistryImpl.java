// Stand-in for the ad SDK's ad service engine behind ListenerRegistry.
package app.example;

public abstract class ListenerRegistryImpl implements ListenerRegistry {
}
