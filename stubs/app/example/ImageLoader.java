// Stand-in for the ad SDK's image loader, held by GlobalServices.
package app.example;

public class ImageLoader {
}
