// Stand-in for the ad SDK's helper for API 16 and up.
package app.example;

public class AudioHelperApi16 extends AudioHelperBase {
}
