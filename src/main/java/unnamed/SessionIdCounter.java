/*
 * next() hands out 0, 1, 2…; after setValue(9), next() yields 9, then 10.
 */
package unnamed;

public final class SessionIdCounter {
    private static int counter = 0;
    public static int next() { return counter++; }
    public static int setValue(int val) { counter = val; return counter;}
}
