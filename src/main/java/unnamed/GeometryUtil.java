/*
 * Carries a key code with its pressed flag, the key event type that GameMain's loop polls, and
 * supplies 2D helpers: min, max and a segment intersection test.
 */
package unnamed;

public class GeometryUtil {
    public int keyCode;
    public boolean pressed;

    public GeometryUtil(int keyCode, boolean pressed) {
        this.keyCode = keyCode;
        this.pressed = pressed;
    }

    public GeometryUtil() {
    }

    public static double min(double a, double b) {
        if (a < b) {
            return a;
        }
        return b;
    }

    public static double max(double a, double b) {
        if (a > b) {
            return a;
        }
        return b;
    }

    private static boolean inBounds(double x1, double y1, double x2, double y2, double px, double py) {
        if (px >= min(x1, x2) && px <= max(x1, x2) && py >= min(y1, y2) && py <= max(y1, y2)) {
            return true;
        }
        return false;
    }

    /**
     * Writes each line as a*x + b*y + c = 0. Returns -1 for parallel lines or for a crossing
     * outside either segment. Otherwise it returns the position along the first segment, 0 at
     * (x1,y1) and 1 at (x2,y2). Example: (0,0)-(10,0) against (4,-5)-(4,5) crosses at (4,0) and
     * gives 0.4.
     */
    public static double intersectParam(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4) {
        double a1 = y2 - y1;
        double b1 = x1 - x2;
        double c1 = -(a1 * x1 + b1 * y1);
        double a2 = y4 - y3;
        double b2 = x3 - x4;
        double c2 = -(a2 * x3 + b2 * y3);
        double denom = a1 * b2 - a2 * b1;
        if (denom == 0.0) {
            return -1.0;
        }
        double numX = -c1 * b2 - -c2 * b1;
        double numY = a1 * -c2 - a2 * -c1;
        double px = numX / denom;
        double py = numY / denom;
        // Axis-aligned segments snap the point to their exact coordinate, so rounding cannot fail
        // the bounds tests.
        if (x3 == x4) {
            px = x3;
        }
        if (y3 == y4) {
            py = y3;
        }
        if (x1 == x2) {
            px = x1;
        }
        if (y1 == y2) {
            py = y1;
        }
        if (!inBounds(x1, y1, x2, y2, px, py)) {
            return -1.0;
        }
        if (!inBounds(x3, y3, x4, y4, px, py)) {
            return -1.0;
        }
        // A vertical first segment is measured along y instead, which avoids dividing by zero.
        if (x1 != x2) {
            return (px - x1) / (x2 - x1);
        }
        return (py - y1) / (y2 - y1);
    }
}
