// Stand-in for the SDKs' wire message contract: a message fills itself from an InputReader.
package app.example;

public interface Message {
    Message mergeFrom(InputReader inputReader);
}
