// Stand-in for the ad SDK's helper for API 21 and up.
package app.example;

public class DeviceVersionHelperApi21 extends DeviceVersionHelperApi19 {
}
