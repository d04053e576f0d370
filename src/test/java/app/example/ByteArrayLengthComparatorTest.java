/*
 * Sorts three byte arrays of lengths 3, 1 and 2 with the comparator and expects ascending length.
 * Their contents play no part.
 */
package app.example;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.Arrays;

public class ByteArrayLengthComparatorTest {
    @Test
    public void ordersArraysByLength() {
        byte[][] arrays = {new byte[3], new byte[1], new byte[2]};
        Arrays.sort(arrays, new ByteArrayLengthComparator());
        assertEquals(1, arrays[0].length);
        assertEquals(2, arrays[1].length);
        assertEquals(3, arrays[2].length);
    }
}
