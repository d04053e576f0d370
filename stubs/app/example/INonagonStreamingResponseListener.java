// Stand-in for the ad SDK's INonagonStreamingResponseListener binder interface.
package app.example;

import android.os.IInterface;

public interface INonagonStreamingResponseListener extends IInterface {
}
