/*
 * Orders byte arrays by length alone, shortest first.
 */
package app.example;

import java.util.Comparator;

public final class ByteArrayLengthComparator implements Comparator<byte[]> {

    @Override
    public final int compare(byte[] first, byte[] second) {

        // Lengths are never negative, so the difference cannot overflow. Lengths 3 and 5 give -2.
        return first.length - second.length;
    }
}
