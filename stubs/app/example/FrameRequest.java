// Stand-in for the analytics SDK's request for the next item of a read.
package app.example;

public class FrameRequest {
}
