/*
 * Robolectric tests for the push services. A message with a title and body posts a notification
 * whose tap opens the Ludo home screen, and it carries a "url" extra only when the data has one. A
 * data-only message without a URL posts nothing. A data-only message with a URL still notifies. A
 * token refresh writes "Refreshed token" under its log tag. The notify helper sends a message and
 * does the checks shared by the two message tests.
 */
package com.braroza.ludogame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import app.example.PushMessage;

import com.braroza.ludogame.fcm.MyFirebaseInstanceIdService;
import com.braroza.ludogame.fcm.MyFirebaseMessagingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PushTest {

    /**
     * Sends a message titled "Title" with body "Body" and reads the notification posted under id
     * 0. It checks the text, pulls the intent saved in the notification's PendingIntent through
     * its shadow, and confirms the intent opens LudoMainActivity. The intent is returned so that
     * callers can inspect its extras.
     */
    static Intent notify(MyFirebaseMessagingService service, Map<String, String> data) {
        service.onMessageReceived(new PushMessage(data, "Title", "Body"));
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification(0);
        assertEquals("Body", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LudoMainActivity.class.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void messageNotifiesAndOpensLudoHome() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A data-only message without a URL has nothing to show.
        service.onMessageReceived(new PushMessage(Map.of()));
        assertTrue(shadowOf((NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().isEmpty());
        // Empty data gives a notification too, but its intent carries no "url" extra.
        assertFalse(notify(service, Map.of()).hasExtra("url"));
    }

    @Test
    public void messageWithUrlHandsItOn() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        assertEquals("http://localhost/", notify(service, Map.of("url", "http://localhost/")).getStringExtra("url"));

        // A data-only message notifies too, and its tap opens its own URL, not the earlier one.
        service.onMessageReceived(new PushMessage(Map.of("url", "http://localhost/next")));
        NotificationManager nm = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is read again: the later notification replaced the first under the same id, so its
        // saved intent carries the newer URL.
        Intent intent = shadowOf(shadowOf(nm).getNotification(0).contentIntent).getSavedIntent();
        assertEquals("http://localhost/next", intent.getStringExtra("url"));
    }

    @Test
    public void tokenRefreshReadsTokenAndLogs() {
        Robolectric.buildService(MyFirebaseInstanceIdService.class).create().get().onTokenRefresh();
        // The log message has to equal "Refreshed token" exactly; the token value must not be part
        // of it.
        assertTrue(ShadowLog.getLogsForTag("MyFirebaseIIDService").stream().anyMatch(log -> log.msg.equals("Refreshed token")));
    }
}
