// Stand-in for the ad SDK's ad response listener: a response arrives at onResponse. It is the
// IAdResponseListener binder interface that AdResponseListenerStub attaches.
package app.example;

public interface AdResponseListener extends IAdResponseListener {
    void onResponse(AdResponseParcel response);
}
