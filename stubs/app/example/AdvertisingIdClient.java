// Stand-in for the advertising ID service client; there is no such service here, so the info is
// null.
package app.example;

import android.content.Context;

import java.io.IOException;

public final class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) throws IOException, ConnectionException, AdvertisingIdException {
        return null;
    }

    public static final class Info {
    }
}
