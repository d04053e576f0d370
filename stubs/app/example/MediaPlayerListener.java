// Stand-in for the ad SDK's media player listener.
package app.example;

public interface MediaPlayerListener {
}
