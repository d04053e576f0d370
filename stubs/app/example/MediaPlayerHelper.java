// Stand-in for the ad SDK's media player helper, held by GlobalServices.
package app.example;

public class MediaPlayerHelper {
}
