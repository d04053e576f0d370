// Stand-in for the ad SDK's URI builder, held by GlobalServices.
package app.example;

public class UriBuilder {
}
