// Stand-in for the ad SDK's cache manager, held by GlobalServices.
package app.example;

public class CacheManager {
}
