/*
 * next() hands out 0, 1, 2…; after setValue(4), next() yields 4, then 5.
 */
package unnamed;

public final class TaskIdCounter {
    private static int counter = 0;
    public static int next() { return counter++; }
    public static int setValue(int val) { counter = val; return counter;}
}
