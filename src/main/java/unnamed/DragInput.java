/*
 * Turns one cut in screen pixels into evenly spaced finger-trail points in design units, reusing
 * trails from TrailPool.pool first.
 */
package unnamed;

public final class DragInput
{
    /**
     * Leaves finger-trail points every 8 pixels along a cut given in screen coordinates.
     */
    public static void setSegment(int x1, int y1, int x2, int y2) {
        // A cut from (0,0) to (20,5) gives 20 / 8 = 2 steps and three points at t = 0, 0.5 and 1;
        // a cut shorter than 8 pixels gives one point.
        int steps = Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1)) / 8;
        for (int i = 0; i <= steps; i++) {
            FingerTrail trail;
            if (TrailPool.pool.size() > 0) {
                trail = (FingerTrail)TrailPool.pool.elementAt(0);
                TrailPool.pool.removeElementAt(0);
            } else {
                trail = new FingerTrail();
            }
            float t = steps == 0 ? 0f : (float)i / steps;
            trail.init(RenderQueue.designX(x1 + (x2 - x1) * t), RenderQueue.designY(y1 + (y2 - y1) * t));
            TrailPool.active.addElement(trail);
        }
    }
}
