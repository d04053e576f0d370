// Stand-in for the ad SDK's gatekeeper, held by GlobalServices.
package app.example;

public class Gatekeeper {
}
