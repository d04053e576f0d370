// Stand-in for the analytics SDK's frame of a read.
package app.example;

public class Frame {
}
