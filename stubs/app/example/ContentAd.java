// Stand-in for the ad SDK's content ad.
package app.example;

public interface ContentAd {
}
