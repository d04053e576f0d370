package com.braroza.ludogame.fcm;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

/**
 * Receives token refresh callbacks, reads the current token and passes it to
 * sendRegistrationToServer.
 */
public class MyFirebaseInstanceIdService
        extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        super.onTokenRefresh();

        // Read fresh here, since each refresh supersedes the previous token.
        String refreshedToken =
                FirebaseInstanceId.getInstance().getToken();
        // The token itself is a credential, so it is not written to the log.
        Log.e("MyFirebaseIIDService",
                "Refreshed token");

        sendRegistrationToServer(refreshedToken);
    }

    public final void sendRegistrationToServer(String token) {

    }
}
