package app.example;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.session.PlaybackStateCompat;

/**
 * Rebuilds a PlaybackStateCompat from a parcel. The constructor must read fields in the order they
 * were written.
 */
public final class PlaybackStateCompatCreator implements Parcelable.Creator<PlaybackStateCompat> {
    @Override
    public PlaybackStateCompat createFromParcel(Parcel parcel) {
        return new PlaybackStateCompat(parcel);
    }

    @Override
    public PlaybackStateCompat[] newArray(int size) {
        // The array holds only null slots, and its length is size.
        return new PlaybackStateCompat[size];
    }
}
