// Stand-in for the ad SDK's native ad loader: holds the content ad listener.
package app.example;

public class ContentAdLoader {
    public ContentAdListener contentAdListener;
}
