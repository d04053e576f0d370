// Stand-in for the mediation AdRequestData.
package app.example;

public class AdRequestData {
}
