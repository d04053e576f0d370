// Stand-in for the ad SDK's helper for API 16 and up.
package app.example;

public class DeviceVersionHelperApi16 extends DeviceVersionHelperBase {
}
