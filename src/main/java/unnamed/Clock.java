package unnamed;

import java.util.Vector;

/**
 * The splatters on the board and the spare ones, and the time since start.
 */
public final class Clock
{
    public static Vector active = new Vector();
    public static Vector pool = new Vector();
    private static long start = System.currentTimeMillis();

    public static float getTime() {
        return (System.currentTimeMillis() - start) / 1000f;
    }
}
