// Stand-in for the ad SDK's request builder source.
package app.example;

import android.content.Context;

public class PathResolver {
    public RequestBuilder createBuilder(Context context, ConfigProvider config) {
        return new RequestBuilder();
    }
}
