// Stand-in for the ad SDK's helper for API 17 and up.
package app.example;

public class DeviceVersionHelperApi17 extends DeviceVersionHelperApi16 {
}
