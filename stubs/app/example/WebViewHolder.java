// Stand-in for the ad SDK's ad web view.
package app.example;

public interface WebViewHolder {
    VideoController getVideoController();

    interface VideoController {
        void start();

        void stop();

        void cancel();
    }
}
