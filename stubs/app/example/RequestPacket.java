// Stand-in for the ad SDK's remote request packet.
package app.example;

public class RequestPacket {
}
