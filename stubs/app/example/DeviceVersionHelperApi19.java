// Stand-in for the ad SDK's helper for API 19 and up.
package app.example;

public class DeviceVersionHelperApi19 extends DeviceVersionHelperApi18 {
}
