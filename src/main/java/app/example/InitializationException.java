/*
 * Checked exception that carries only a message and no cause.
 */
package app.example;

@Hide
public final class InitializationException extends Exception {
    public InitializationException(String message) {
        super(message);
    }
}
