/*
 * Callback interface with a single onEvent notification that takes no arguments.
 */
package app.example;

public interface EventNotifier {
    void onEvent();
}
