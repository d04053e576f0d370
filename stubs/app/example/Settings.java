// Stand-in for the ad SDK's settings service, held by GlobalServices.
package app.example;

public class Settings {
}
