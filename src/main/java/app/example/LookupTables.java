package app.example;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The ladder paths, named by the tile of the foot. Each lists the tiles its rails pass, one a
 * row, from the foot's index to the index of the top's tile.
 */
public final class LookupTables {
    public static final ArrayList<Integer> ladderFrom23 = new ArrayList<Integer>(Arrays.asList(22, 37, 43, 56, 64, 75));
    public static final ArrayList<Integer> ladderFrom67 = new ArrayList<Integer>(Arrays.asList(66, 73, 86, 93));
    public static final ArrayList<Integer> ladderFrom33 = new ArrayList<Integer>(Arrays.asList(32, 47, 52));
    public static final ArrayList<Integer> ladderFrom7 = new ArrayList<Integer>(Arrays.asList(6, 13, 26));
    public static final ArrayList<Integer> ladderFrom52 = new ArrayList<Integer>(Arrays.asList(51, 67, 72, 86));
}
