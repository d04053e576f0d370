// Stand-in for the ad SDK's unified native ad mapper interface.
package app.example;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface UnifiedNativeAdMapper {
    String getAdvertiser();

    List getImages();

    String getBody();

    IInterface getIcon();

    String getHeadline();

    String getCallToAction();

    double getStarRating();

    String getPrice();

    String getStore();

    IInterface getVideoController();

    IInterface getMediaView();

    IInterface getAdChoicesContent();

    IInterface getOverlay();

    IInterface getMediaContent();

    Bundle getExtras();

    boolean hasVideoContent();

    boolean getOverrideClickHandling();

    void recordImpression();

    void trackView(RemoteObject view);

    void updateClickHandlers(RemoteObject view, RemoteObject clickables, RemoteObject nonClickables);

    void untrackView(RemoteObject view);
}
