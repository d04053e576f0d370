// Stand-in for the ad SDK's owner of the advertising ID lookup.
package app.example;

public class AdvertisingIdOwner {
}
