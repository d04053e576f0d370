// Stand-in for the ad SDK's client for one ad service request; ad requests are not made here.
package app.example;

public class RequestClient<I, O> {
}
