package com.braroza.ludogame.fcm;

import app.example.NotificationSupport;
import app.example.PushMessage;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;

import com.braroza.ludogame.LudoMainActivity;
import com.google.firebase.messaging.FirebaseMessagingService;

public class MyFirebaseMessagingService extends FirebaseMessagingService {




    @Override
    public void onMessageReceived(PushMessage remoteMessage) {
        // Any message whose data has a "url" key takes the URL path, whatever its value. Without
        // one, a message with no notification part shows nothing.
        if (remoteMessage.getData().containsKey("url")) {
            // The URL becomes title and is later passed as the "url" extra. A data-only message has
            // no notification part, and then no message text.
            String title=remoteMessage.getData().get("url");
            String message=remoteMessage.getNotification() != null ? remoteMessage.getNotification().getBody() : null;
            showUrlNotification(title,message);
        } else if (remoteMessage.getNotification() != null) {
            String title = remoteMessage.getNotification().getTitle();
            String message = remoteMessage.getNotification().getBody();

            showNotification(title,message);
        }

    }

    public final void showNotification(String title,String message)
    {
        Intent in = new Intent(this,
                LudoMainActivity.class);
        // Activities above an existing LudoMainActivity are cleared.
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // With FLAG_ONE_SHOT, the intent can be sent only once. FLAG_UPDATE_CURRENT puts this
        // intent's extras in place of those of one still pending, so no earlier URL is reused.
        PendingIntent pi = PendingIntent.getActivity(this, 0,
                in, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationSupport.Builder nb = new NotificationSupport.Builder(
                this);
        nb.setSmallIcon(com.ludogamr.ludo.ludogame.R.drawable.noti_icon);
        nb.setTicker(getResources().getString(com.ludogamr.ludo.ludogame.R.string.app_name));
        // The shown title is always the app name; only message varies.
        nb.setContentTitle(getResources().getString(com.ludogamr.ludo.ludogame.R.string.app_name));
        nb.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),com.ludogamr.ludo.ludogame.R.drawable.noti_icon));
        nb.setContentText(message);
        nb.setAutoCancel(true);
        nb.setSound(uri);
        nb.setContentIntent(pi);

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Fixed id 0, shared with showUrlNotification, so each new notification replaces the last
        // one.
        nm.notify(0, nb.build());
    }

    public final void showUrlNotification(String title,String message)
    {
        Intent in = new Intent(this,
                LudoMainActivity.class);
        // The launched activity receives title under the "url" key.
        in.putExtra("url",title);
        in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pi = PendingIntent.getActivity(this, 0,
                in, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        Uri uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationSupport.Builder nb = new NotificationSupport.Builder(
                this);
        nb.setSmallIcon(com.ludogamr.ludo.ludogame.R.drawable.noti_icon);
        nb.setTicker(getResources().getString(com.ludogamr.ludo.ludogame.R.string.app_name));
        nb.setContentTitle(getResources().getString(com.ludogamr.ludo.ludogame.R.string.app_name));
        nb.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(),com.ludogamr.ludo.ludogame.R.drawable.noti_icon));
        nb.setContentText(message);
        nb.setAutoCancel(true);
        nb.setSound(uri);
        nb.setContentIntent(pi);

        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        nm.notify(0, nb.build());
    }






}
