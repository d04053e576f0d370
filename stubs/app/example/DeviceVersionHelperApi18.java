// Stand-in for the ad SDK's helper for API 18 and up.
package app.example;

public class DeviceVersionHelperApi18 extends DeviceVersionHelperApi17 {
}
