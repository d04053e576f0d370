// Stand-in for the ad SDK's ad storage service, held by GlobalServices.
package app.example;

public class AdStorage {
}
