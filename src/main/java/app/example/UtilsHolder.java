/*
 * Empty final class that declares no members of its own.
 */
package app.example;

public final class UtilsHolder {
}
