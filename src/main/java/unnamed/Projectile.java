/*
 * Moves one flying object along a parabola in a 900-high space where y grows downward. launch
 * picks a start point, an upward speed and a horizontal drift, and update recomputes y from
 * elapsed time under gravity. loadSprites fills the shared sprite and hit-box tables and must run
 * before launch, which reads widths and heights by kind. sliceHits tests a cut against the
 * object's box, and register hands the object to RenderQueue. Kind 5 has a larger box and its own
 * speed rules.
 */
package unnamed;

// Projectile (food slice / bomb / fugu fish)
public final class Projectile {
    /**
     * This factor halves all three physics constants, giving minSpeed 900, maxSpeed 1250 and
     * gravity 1000.
     */
    private static float scale = 0.5f;
    private static float minSpeed = 1800f * scale;
    private static float maxSpeed = 2500f * scale;
    private static float gravity = 2000f * scale;

    /** [food type][animation frame] */
    public static GameImage[][] foodSprites = null;
    /** Bomb sprite, 4 frames */
    public static GameImage[] bombSprites = null;
    /** Fugu explosion sprite, 4 frames */
    public static GameImage[] fuguSprites = null;
    public static float[] widths;
    public static float[] heights;

    public int kind = 0;
    public boolean sliced = false;
    public boolean missed = false;  // set once the projectile falls back below the screen
    /**
     * Starts at -1; launch sets it to 0.
     */
    public int elapsedMs = -1;
    private float startX;
    private float startY;
    public float spin;           // rotation angle (degrees)
    private boolean rising = false; // cleared once the projectile starts falling
    private float initVelocityY = 0f;
    public float velocityX = 0f;
    public float x;
    public float y;
    public float width;
    public float height;

    /**
     * Loads the sprites and the hit box sizes per kind.
     */
    public static void loadSprites() {
        foodSprites = new GameImage[6][3];
        foodSprites[0][0] = ImageLoader.loadImage("/gameplay/food/awokado_0.png");
        foodSprites[0][1] = ImageLoader.loadImage("/gameplay/food/awokado_1.png");
        foodSprites[0][2] = ImageLoader.loadImage("/gameplay/food/awokado_2.png");
        foodSprites[1][0] = ImageLoader.loadImage("/gameplay/food/crab_0.png");
        foodSprites[1][1] = ImageLoader.loadImage("/gameplay/food/crab_1.png");
        foodSprites[1][2] = ImageLoader.loadImage("/gameplay/food/crab_2.png");
        foodSprites[2][0] = ImageLoader.loadImage("/gameplay/food/glon_0.png");
        foodSprites[2][1] = ImageLoader.loadImage("/gameplay/food/glon_1.png");
        foodSprites[2][2] = ImageLoader.loadImage("/gameplay/food/glon_2.png");
        foodSprites[3][0] = ImageLoader.loadImage("/gameplay/food/imbir_0.png");
        foodSprites[3][1] = ImageLoader.loadImage("/gameplay/food/imbir_1.png");
        foodSprites[3][2] = ImageLoader.loadImage("/gameplay/food/imbir_2.png");
        foodSprites[4][0] = ImageLoader.loadImage("/gameplay/food/kawior_0.png");
        foodSprites[4][1] = ImageLoader.loadImage("/gameplay/food/kawior_1.png");
        foodSprites[4][2] = ImageLoader.loadImage("/gameplay/food/kawior_2.png");

        bombSprites = new GameImage[4];
        bombSprites[0] = ImageLoader.loadImage("/gameplay/bomb/f1.png");
        bombSprites[1] = ImageLoader.loadImage("/gameplay/bomb/f2.png");
        bombSprites[2] = ImageLoader.loadImage("/gameplay/bomb/f3.png");
        bombSprites[3] = ImageLoader.loadImage("/gameplay/bomb/f4.png");

        fuguSprites = new GameImage[4];
        fuguSprites[0] = ImageLoader.loadImage("/gameplay/bomb/fuguboom1.png");
        fuguSprites[1] = ImageLoader.loadImage("/gameplay/bomb/fuguboom2.png");
        fuguSprites[2] = ImageLoader.loadImage("/gameplay/bomb/fuguboom3.png");
        fuguSprites[3] = ImageLoader.loadImage("/gameplay/bomb/fuguboom4.png");

        widths  = new float[6];
        heights = new float[6];
        widths[0] = 137.5f; heights[0] = 137.5f;
        widths[1] = 137.5f; heights[1] = 137.5f;
        widths[2] = 137.5f; heights[2] = 137.5f;
        widths[3] = 137.5f; heights[3] = 137.5f;
        widths[4] = 137.5f; heights[4] = 137.5f;
        widths[5] = 169.40001f; heights[5] = 169.40001f;
    }

    public final void update(int dtMs) {
        elapsedMs += dtMs;
        // y comes from the closed form startY − (v·t − g·t²/2) rather than from stepping, so frame
        // length does not pile up error. x is stepped instead, with velocityX in units per
        // millisecond.
        float gravityAccel = gravity;
        float t = (float) elapsedMs / 1000f;
        float yPos = startY - (initVelocityY * t - gravityAccel * t * t / 2f);
        x += dtMs * velocityX;
        // Once y grows between frames, the projectile is past its apex and stays marked as
        // falling.
        if (yPos > y) rising = false;
        y = yPos;
        // Turns at 90 degrees per second.
        spin += 90f * dtMs / 1000f;
        // Requiring the falling state keeps the launch position, y 900, from counting as a miss.
        if (!rising && y > 900f) {
            missed = true;
        }
    }

    /**
     * Launches the projectile of the given kind from the bottom of the screen.
     * Parabolic: rises from the bottom, then falls back down.
     */
    public final void launch(int kind) {
        elapsedMs = 0;
        // The horizontal start is 80 plus an offset from SeedTable.nextValue(320).
        startX = 80f + (float) SeedTable.nextValue(320);
        startY = 900f;
        float speed;
        float scaledMin;
        float scaledRange;
        float fixedRange;
        // Speed is scaledMin plus a random amount below maxSpeed − scaledMin. Below difficulty 40,
        // kinds other than 5 get a higher floor that shrinks as the level rises. At level 0 the
        // ratio is 0.2, so scaledMin is 1080 and the range is 170. At level 40 and above the floor
        // is minSpeed itself, 900, with range 350.
        if (Difficulty.level < 40) {
            // Kind 5 draws a second value to choose between two floors. A value above 30 gives 1.3
            // × 900 = 1170 with range 80; otherwise the floor is 1080 with range 170.
            if (kind == 5) {
                if (SeedTable.nextValue(100) > 30) {
                    scaledMin = 1.3f * minSpeed;
                    fixedRange = maxSpeed - scaledMin;
                    speed = scaledMin + (float) SeedTable.nextValue((int) fixedRange);
                } else {
                    scaledMin = 1.2f * minSpeed;
                    fixedRange = maxSpeed - scaledMin;
                    speed = scaledMin + (float) SeedTable.nextValue((int) fixedRange);
                }
            } else {
                float ratio = (40 - Difficulty.level) / 200.0f;
                scaledMin = (ratio + 1.0f) * minSpeed;
                fixedRange = maxSpeed - scaledMin;
                speed = scaledMin + (float) SeedTable.nextValue((int) fixedRange);
            }
        } else if (kind == 5) {
            if (SeedTable.nextValue(100) > 30) {
                scaledMin = 1.2f * minSpeed;
                fixedRange = maxSpeed - scaledMin;
                speed = scaledMin + (float) SeedTable.nextValue((int) fixedRange);
            } else {
                scaledMin = 1.1f * minSpeed;
                fixedRange = maxSpeed - scaledMin;
                speed = scaledMin + (float) SeedTable.nextValue((int) fixedRange);
            }
        } else {
            scaledMin = 1.0f * minSpeed;
            fixedRange = maxSpeed - scaledMin;
            speed = scaledMin + (float) SeedTable.nextValue((int) fixedRange);
        }
        initVelocityY = speed;
        rising = true;
        sliced = false;
        missed = false;
        this.kind = kind;
        width = widths[this.kind];
        height = heights[this.kind];
        y = startY;
        x = startX;
        spin = 0f;
        // The time to return to startY is 2v/g; with v 1080 that is 2.16 s. velocityX spreads the
        // distance to a second random x across those 2160 ms.
        float airTime = 2f * initVelocityY / gravity;
        velocityX = (80f + (float) SeedTable.nextValue(320) - startX) / (airTime * 1000f);
        // Starts right of 240 always drift left, and starts left of 180 always drift right.
        // Between the two, the random sign stands.
        if (startX > 240f) {
            velocityX = -Math.abs(velocityX);
            return;
        }
        if (startX < 180f) {
            velocityX = Math.abs(velocityX);
        }
    }

    /** Passes this projectile to the render queue. */
    public final void register() {
        RenderQueue.submit(this);
    }

    /**
     * Test whether a slice segment (x1,y1)->(x2,y2) crosses an edge of this
     * projectile's bounding box.
     */
    public final boolean sliceHits(int x1, int y1, int x2, int y2) {
        // Each call tests one edge of the box centred on x, y, in the order top, right, bottom,
        // left. A returned parameter within 0..1 counts as a hit.
        double t;
        if ((t = GeometryUtil.intersectParam(
                x - width  / 2f, y - height / 2f,
                x + width  / 2f, y - height / 2f,
                x1, y1, x2, y2)) >= 0.0 && t <= 1.0) return true;
        if ((t = GeometryUtil.intersectParam(
                x + width  / 2f, y - height / 2f,
                x + width  / 2f, y + height / 2f,
                x1, y1, x2, y2)) >= 0.0 && t <= 1.0) return true;
        if ((t = GeometryUtil.intersectParam(
                x - width  / 2f, y + height / 2f,
                x + width  / 2f, y + height / 2f,
                x1, y1, x2, y2)) >= 0.0 && t <= 1.0) return true;
        return (t = GeometryUtil.intersectParam(
                x - width  / 2f, y - height / 2f,
                x - width  / 2f, y + height / 2f,
                x1, y1, x2, y2)) >= 0.0 && t <= 1.0;
    }
}
