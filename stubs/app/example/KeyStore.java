// Stand-in for the ad SDK's key store, held by GlobalServices.
package app.example;

public class KeyStore {
}
