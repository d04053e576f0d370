// Stand-in for the SDKs' device information service, held by GlobalServices.
package app.example;

public class DeviceInfo {
}
