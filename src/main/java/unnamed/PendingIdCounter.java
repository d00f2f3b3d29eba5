/*
 * Static count from 0; next() returns the current value, then adds one.
 */
package unnamed;

public final class PendingIdCounter {
    private static int counter = 0;
    public static int next() { return counter++; }

}
