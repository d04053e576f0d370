// Stand-in for the SDKs' message handler.
package app.example;

public class MessageHandler {
}
