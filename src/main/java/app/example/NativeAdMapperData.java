/*
 * Abstract source of a native ad's text, images, logo and video controller, each supplied by a
 * subclass. MapperCallback hands a mapper instance to whoever implements it.
 */
package app.example;

import java.util.List;

public abstract class NativeAdMapperData extends NativeAdMapperBase {
    public interface MapperCallback {
        void onMapperReady(NativeAdMapperData mapper);
    }

    public abstract CharSequence getAdvertiser();

    public abstract CharSequence getBody();

    public abstract CharSequence getCallToAction();

    public abstract CharSequence getHeadline();

    public abstract List<Image> getImages();

    public abstract Image getLogo();

    public abstract VideoControllerInterface getVideoController();
}
