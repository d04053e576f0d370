// Stand-in for the push SDK's received message: its data map and its notification part, which a
// data-only message lacks.
package app.example;

import java.util.Map;

public final class PushMessage {
    private final Map<String, String> data;
    private final Notification notification;

    public PushMessage(Map<String, String> data, String title, String body) {
        this.data = data;
        this.notification = new Notification(title, body);
    }

    /** A data-only message: it has no notification part. */
    public PushMessage(Map<String, String> data) {
        this.data = data;
        this.notification = null;
    }

    public Map<String, String> getData() {
        return this.data;
    }

    public Notification getNotification() {
        return this.notification;
    }

    public static final class Notification {
        private final String title;
        private final String body;

        public Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return this.title;
        }

        public String getBody() {
            return this.body;
        }
    }
}
