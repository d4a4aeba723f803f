package unnamed;

import java.util.Vector;

/**
 * The finger-trail points shown and the spare ones.
 */
public final class TrailPool
{
    public static Vector active = new Vector();
    public static Vector pool = new Vector();
}
