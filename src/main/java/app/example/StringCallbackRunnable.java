/*
 * Runnable that delivers a stored string key to a StringCallback, on whichever thread runs it.
 */
package app.example;

public final class StringCallbackRunnable implements Runnable {
    public String key;
    public StringCallback listener;

    public StringCallbackRunnable(MessageHandler handler, StringCallback callback, String key) {
        this.listener = callback;
        this.key = key;
    }

    @Override
    public final void run() {
        // Calls onResult with the key captured at construction.
        this.listener.onResult(this.key);
    }
}
