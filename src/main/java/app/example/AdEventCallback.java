/*
 * Declares an AdEventListener subtype with no members of its own.
 */
package app.example;

public interface AdEventCallback extends AdEventListener {
}
