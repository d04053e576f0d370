// Stand-in for the ad SDK's lazily loaded resource holder and screen state; it loads nothing here.
package app.example;

import android.content.Context;

public class ResourceManager {
    public final Object lock = new Object();
    public Object result;
    public boolean userPresent;

    public static Object load(Context context) {
        return null;
    }
}
