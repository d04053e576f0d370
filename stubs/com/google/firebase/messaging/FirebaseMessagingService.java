// Stand-in for the push SDK's messaging service: the push host calls onMessageReceived(PushMessage)
// for each message that arrives.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.example.PushMessage;

public abstract class FirebaseMessagingService extends Service {

    public void onMessageReceived(PushMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
