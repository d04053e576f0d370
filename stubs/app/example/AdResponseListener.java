// Stand-in for the ad SDK's ad response listener: a response arriving at onAdResponse goes to
// onResponse.
package app.example;

public interface AdResponseListener {
    void onResponse(AdResponseParcel response);

    default void onAdResponse(AdResponseParcel response) {
        onResponse(response);
    }
}
