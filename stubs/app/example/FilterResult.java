package app.example;

/**
 * Stand-in for the analytics SDK's audience filter result record.
 */
public class FilterResult {
}
