// Stand-in for the ad SDK's reward item, handed to onAppEvent when a rewarded video has played.
package app.example;

public final class AppEventData {
}
