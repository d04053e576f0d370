// Stand-in for the ad SDK's native ad image.
package app.example;

public class Image {
}
