// Stand-in for the ad SDK's IAdResponseListener binder interface.
package app.example;

import android.os.IInterface;

public interface IAdResponseListener extends IInterface {
}
