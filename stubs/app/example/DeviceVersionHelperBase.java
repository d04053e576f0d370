// Stand-in for the ad SDK's helper for devices below API 16.
package app.example;

public class DeviceVersionHelperBase extends DeviceVersionHelper {
}
