/*
 * next() hands out 0, 1, 2…; after setValue(3), next() yields 3, then 4.
 */
package unnamed;

public final class NotificationIdCounter {
    private static int counter = 0;
    public static int next() { return counter++; }
    public static int setValue(int val) { counter = val; return counter;}
}
