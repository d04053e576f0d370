// Stand-in for the ad SDK's content ad load step.
package app.example;

public class ContentAdLoadTask {
    public ContentAdLoader adLoader;
}
