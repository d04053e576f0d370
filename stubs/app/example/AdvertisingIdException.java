// Stand-in for the services' repairable-service error.
package app.example;

public class AdvertisingIdException extends Exception {
}
