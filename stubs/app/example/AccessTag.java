// Stand-in for the ad SDK's constructor access tag.
package app.example;

public final class AccessTag {
}
