// Stand-in for the ad SDK's helper for API 21 and up.
package app.example;

public class AudioHelperApi21 extends AudioHelperApi19 {
}
