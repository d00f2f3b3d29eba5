/*
 * Static count from 0: next() returns it, then increments; setValue resets it.
 */
package unnamed;

public final class TimerIdCounter {
    private static int counter = 0;
    public static int next() { return counter++; }
    public static int setValue(int val) { counter = val; return counter;}
}
