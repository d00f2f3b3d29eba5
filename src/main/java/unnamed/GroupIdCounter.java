/*
 * Static int starting at 0; setValue stores the given value and returns it.
 */
package unnamed;

public final class GroupIdCounter {
    private static int counter = 0;
    public static int setValue(int val) { counter = val; return counter;}


}
