package app.example;

import java.util.HashMap;

/**
 * Stand-in for the analytics SDK's small map: a HashMap.
 */
public class CompactMap<K, V> extends HashMap<K, V> {
}
