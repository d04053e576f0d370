// Stand-in for the ad SDK's ad service request builder: hands out request clients that send
// nothing.
package app.example;

public class RequestBuilder {
    public <I, O> RequestClient<I, O> create(String name, JsonParsers.Parser<I> input, JsonParsers.Parser<O> output) {
        return new RequestClient<>();
    }
}
