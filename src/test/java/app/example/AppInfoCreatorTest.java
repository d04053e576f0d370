/*
 * Checks AppInfoCreator against a hand-built parcel. An outer object holds a package name, an
 * unknown field, a version code and the ad-id flag. The read must return those values, keep the
 * default for the absent measurement flag and stop at the parcel's end.
 */
package app.example;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppInfoCreatorTest {
    /**
     * Writes a field header whose size comes in the following int, then the size once known.
     */
    public static int startField(Parcel parcel, int id) {
        // All high 16 bits set form the marker for a separate size. The low 16 bits carry the
        // field id.
        parcel.writeInt(0xFFFF0000 | id);
        parcel.writeInt(0);
        // The returned position sits just after the placeholder size, where the payload starts.
        return parcel.dataPosition();
    }

    public static void endField(Parcel parcel, int start) {
        int end = parcel.dataPosition();
        // Steps back over the 4-byte placeholder to write the payload size, then returns to the
        // end. For example, a payload running from 8 to 48 gets the size 40.
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    @Test
    public void readsFieldsBackAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        int object = startField(parcel, 1);
        int name = startField(parcel, 2);
        parcel.writeString("com.example.game");
        endField(parcel, name);
        // An unknown field whose payload, read as a header, would throw the reading off.
        parcel.writeInt(4 << 16 | 99);
        parcel.writeInt(-1);
        // An inline size of 8 in the high half marks field 11 with a long payload and no separate
        // size int.
        parcel.writeInt(8 << 16 | 11);
        parcel.writeLong(42L);
        // Field 16 holds an int 0, which reads as false.
        parcel.writeInt(4 << 16 | 16);
        parcel.writeInt(0);
        endField(parcel, object);
        // Rewinds so the creator starts at the outer header.
        parcel.setDataPosition(0);

        AppInfo info = (AppInfo) new AppInfoCreator().createFromParcel(parcel);
        assertEquals("com.example.game", info.packageName);
        assertEquals(42L, info.versionCode);
        assertFalse(info.adIdCollectionEnabled);
        assertTrue(info.measurementEnabled);
        // Reading must end exactly at the parcel's end, past every field.
        assertEquals(parcel.dataSize(), parcel.dataPosition());
        parcel.recycle();
    }
}
