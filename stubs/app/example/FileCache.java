// Stand-in for the ad SDK's file cache, held by GlobalServices.
package app.example;

public class FileCache {
}
