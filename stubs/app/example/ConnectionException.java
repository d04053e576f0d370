// Stand-in for the services' unavailable-service error.
package app.example;

public class ConnectionException extends Exception {
}
