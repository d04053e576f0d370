// Stand-in for the analytics SDK's small map: a HashMap.
package app.example;

import java.util.HashMap;

public class CompactMap<K, V> extends HashMap<K, V> {
}
