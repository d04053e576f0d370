// Stand-in for the ad SDK's native ad mapper base.
package app.example;

public abstract class NativeAdMapperBase {
}
