// Stand-in for the mediation AdMetadata.
package app.example;

public class AdMetadata {
}
