/*
 * Bundles an event name and its data with a RewardHost, so that running it later hands both to the
 * host's current listener.
 */
package app.example;

public final class CallbackRunnable implements Runnable {
    public String eventName;
    public String eventData;
    public RewardHost owner;

    public CallbackRunnable(RewardHost owner, String eventName, String eventData) {
        this.owner = owner;
        this.eventName = eventName;
        this.eventData = eventData;
    }

    @Override
    public final void run() {
        // The listener is read when this runs, not when it is built, so a listener cleared in
        // between makes this a no-op.
        if (this.owner.listener != null) {
            this.owner.listener.onEvent(this.eventName, this.eventData);
        }
    }
}
