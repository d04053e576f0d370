// Stand-in for the ad SDK's AdManagerHandle, passed to web view creation.
package app.example;

public class AdManagerHandle {
}
