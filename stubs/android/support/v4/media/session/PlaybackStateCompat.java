// Stand-in for the support library's playback state: made from a parcel, whose fields are not
// read here.
package android.support.v4.media.session;

import android.os.Parcel;

public class PlaybackStateCompat {
    public PlaybackStateCompat(Parcel in) {
    }
}
