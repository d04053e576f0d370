// Stand-in for the ad SDK's memory cache, held by GlobalServices.
package app.example;

public class MemoryCache {
}
