package app.example;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The snake paths, named by the tile of the head. Each runs from the head's index to the index of
 * the tail's tile, in triples that are drawn as cubic segments.
 */
public final class CellSprites {
    public static final ArrayList<Integer> snakeFrom99 = new ArrayList<Integer>(Arrays.asList(98, 75, 64, 45, 32, 10));
    public static final ArrayList<Integer> snakeFrom42 = new ArrayList<Integer>(Arrays.asList(41, 37, 38, 20, 20, 19));
    public static final ArrayList<Integer> snakeFrom92 = new ArrayList<Integer>(Arrays.asList(91, 89, 71, 72, 68, 51));
    public static final ArrayList<Integer> snakeFrom24 = new ArrayList<Integer>(Arrays.asList(23, 23, 17, 19, 1, 0));
    public static final ArrayList<Integer> snakeFrom71 = new ArrayList<Integer>(Arrays.asList(70, 69, 68, 52, 52, 47));
    public static final ArrayList<Integer> snakeFrom80 = new ArrayList<Integer>(Arrays.asList(79, 62, 61, 58, 57, 43));
    public static final ArrayList<Integer> snakeFrom37 = new ArrayList<Integer>(Arrays.asList(36, 34, 24, 24, 14, 13));
}
