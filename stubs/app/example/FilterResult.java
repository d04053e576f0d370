// Stand-in for the analytics SDK's audience filter result record.
package app.example;

public class FilterResult {
}
