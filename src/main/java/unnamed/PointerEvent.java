package unnamed;

/**
 * A pointer press (type 1), drag (type 2) or release (type 3) at a screen point.
 */
public final class PointerEvent
{
    public int type;
    public int x;
    public int y;

    public PointerEvent(int type, int x, int y) {
        this.type = type;
        this.x = x;
        this.y = y;
    }
}
