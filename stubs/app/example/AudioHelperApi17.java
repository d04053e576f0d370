// Stand-in for the ad SDK's helper for API 17 and up.
package app.example;

public class AudioHelperApi17 extends AudioHelperApi16 {
}
