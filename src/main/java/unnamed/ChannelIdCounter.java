/*
 * next() hands out 0, 1, 2…; after setValue(7), next() yields 7, then 8.
 */
package unnamed;

public final class ChannelIdCounter {
    private static int counter = 0;
    public static int next() { return counter++; }
    public static int setValue(int val) { counter = val; return counter;}
}
