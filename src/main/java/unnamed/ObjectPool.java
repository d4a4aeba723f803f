/*
 * Keeps a pool of Particle objects. initPool fills it with 20, and obtain removes and returns the
 * first one, creating a new Particle once the pool is empty. initPool must run before obtain.
 */
package unnamed;

import java.util.Vector;

public final class ObjectPool {
    static Vector pool;
    static Vector freeList;

    public static void initPool() {
        pool = new Vector();
        for (int i = 0; i < 20; i++) {
            Particle item = new Particle();
            pool.addElement(item);
        }
        freeList = new Vector();
    }

    public static Particle obtain() {
        if (pool.size() > 0) {
            Particle item = (Particle) pool.elementAt(0);
            pool.removeElementAt(0);
            return item;
        }
        return new Particle();
    }
}
