package unnamed;

import java.util.Vector;

/**
 * Key and pointer events from the canvas callbacks, taken by the game loop. Keys wait until they
 * are polled; pointer events are taken into a frame by beginFrame and dropped by endFrame.
 */
public final class EventQueue
{
    private static Vector keys = new Vector();
    private static Vector pointers = new Vector();
    private static Vector framePointers = new Vector();

    public static void addKey(GeometryUtil key) {
        synchronized (keys) {
            keys.addElement(key);
        }
    }

    public static void addPointer(PointerEvent event) {
        synchronized (pointers) {
            pointers.addElement(event);
        }
    }

    /**
     * The oldest key, or null. With remove true it also leaves the queue.
     */
    public static GeometryUtil pollKey(boolean remove) {
        synchronized (keys) {
            if (keys.isEmpty()) {
                return null;
            }
            GeometryUtil key = (GeometryUtil)keys.elementAt(0);
            if (remove) {
                removeKey();
            }
            return key;
        }
    }

    public static void removeKey() {
        synchronized (keys) {
            if (!keys.isEmpty()) {
                keys.removeElementAt(0);
            }
        }
    }

    public static void beginFrame() {
        synchronized (pointers) {
            for (int i = 0; i < pointers.size(); i++) {
                framePointers.addElement(pointers.elementAt(i));
            }
            pointers.removeAllElements();
        }
    }

    public static PointerEvent pollPointer(boolean remove) {
        if (framePointers.isEmpty()) {
            return null;
        }
        PointerEvent event = (PointerEvent)framePointers.elementAt(0);
        if (remove) {
            removePointer();
        }
        return event;
    }

    public static void removePointer() {
        if (!framePointers.isEmpty()) {
            framePointers.removeElementAt(0);
        }
    }

    public static void endFrame() {
        framePointers.removeAllElements();
    }
}
