// Stand-in for the support library's notification helper; its Builder hands on to
// android.app.Notification.Builder.
package app.example;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

public final class NotificationSupport {

    public static final class Builder {
        private final Notification.Builder builder;

        public Builder(Context context) {
            this.builder = new Notification.Builder(context);
        }

        public Builder setSmallIcon(int icon) {
            this.builder.setSmallIcon(icon);
            return this;
        }

        public Builder setTicker(CharSequence tickerText) {
            this.builder.setTicker(tickerText);
            return this;
        }

        public Builder setContentTitle(CharSequence title) {
            this.builder.setContentTitle(title);
            return this;
        }

        public Builder setLargeIcon(Bitmap icon) {
            this.builder.setLargeIcon(icon);
            return this;
        }

        public Builder setContentText(CharSequence text) {
            this.builder.setContentText(text);
            return this;
        }

        public Builder setAutoCancel(boolean autoCancel) {
            this.builder.setAutoCancel(autoCancel);
            return this;
        }

        public Builder setSound(Uri sound) {
            this.builder.setSound(sound);
            return this;
        }

        public Builder setContentIntent(PendingIntent intent) {
            this.builder.setContentIntent(intent);
            return this;
        }

        public Notification build() {
            return this.builder.build();
        }
    }
}
