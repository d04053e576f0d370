// Stand-in for the analytics SDK's array helper: drops the given values from an array.
package app.example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    public static <T> T[] removeAll(T[] array, T[] values) {
        List<T> kept = new ArrayList<>(array.length);
        List<T> removed = Arrays.asList(values);
        for (T item : array) {
            if (!removed.contains(item)) {
                kept.add(item);
            }
        }
        return kept.toArray(Arrays.copyOf(array, 0));
    }
}
