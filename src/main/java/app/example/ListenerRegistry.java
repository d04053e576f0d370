/*
 * Combines Lifecycle and Observable with adding and removing event listeners, each filed under a
 * string key.
 */
package app.example;

public interface ListenerRegistry extends Lifecycle, Observable {
    void addListener(final String key, final EventListener<? super ListenerRegistry> listener);

    void removeListener(final String key, final EventListener<? super ListenerRegistry> listener);
}
