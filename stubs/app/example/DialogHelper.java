// Stand-in for the ad SDK's dialog helper, held by GlobalServices.
package app.example;

public class DialogHelper {
}
