// Stand-in for the ad SDK's ad response target.
package app.example;

public interface CallbackTarget {
    void onResponse(AdResponseParcel response);
}
