// Stand-in for the ad SDK's app-install ad mapper interface.
package app.example;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface NativeAppInstallAdMapper {
    String getHeadline();

    List getImages();

    String getBody();

    IInterface getIcon();

    String getCallToAction();

    double getStarRating();

    String getStore();

    String getPrice();

    void recordImpression();

    void trackView(IObjectWrapper view);

    void untrackView(IObjectWrapper view);

    boolean hasVideoContent();

    boolean overrideImpressionRecording();

    Bundle getExtras();

    void overrideClickHandling(IObjectWrapper view);

    IInterface getVideoController();

    IInterface getMediaView();

    IInterface getAdChoicesContent();

    IInterface getAdChoicesIcon();

    IInterface getMediaContent();

    void trackViews(IObjectWrapper view, IObjectWrapper clickables, IObjectWrapper nonClickables);
}
