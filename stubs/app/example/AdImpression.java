// Stand-in for the mediation AdImpression.
package app.example;

public class AdImpression {
}
