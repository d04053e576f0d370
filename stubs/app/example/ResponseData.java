// Stand-in for the ad SDK's remote response data.
package app.example;

public class ResponseData {
}
