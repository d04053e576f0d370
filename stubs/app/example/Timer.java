// Stand-in for the ad SDK's timer service, held by GlobalServices.
package app.example;

public class Timer {
}
