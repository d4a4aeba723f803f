/*
 * Plain holder of seven public integer fields with no behaviour of its own.
 */
package unnamed;

public final class StateData
{
    public int x;
    public int y;
    public int width;
    public int height;
    public int frame;
    public int flags;
    public int count;

    public StateData() {}
}
