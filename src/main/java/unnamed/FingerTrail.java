/*
 * Short-lived trail mark with a position and an age. The five frame images are loaded once into a
 * shared static array. Each instance is restarted with init, aged by addAge until it expires, and
 * handed to RenderQueue through register.
 */
package unnamed;

public final class FingerTrail
{
    public static GameImage[] frames = null;

    public boolean expired = false;
    public int age;
    public float x;
    public float y;

    public static void loadFingerTrailImages() {
        frames = new GameImage[5];
        frames[0] = ImageLoader.loadImage("/gameplay/fingertrail/ft1.png");
        frames[1] = ImageLoader.loadImage("/gameplay/fingertrail/ft2.png");
        frames[2] = ImageLoader.loadImage("/gameplay/fingertrail/ft3.png");
        frames[3] = ImageLoader.loadImage("/gameplay/fingertrail/ft4.png");
        frames[4] = ImageLoader.loadImage("/gameplay/fingertrail/ft5.png");
    }

    /**
     * Expires once the total age reaches 240; for example, four calls of 60 each expire it.
     */
    public final void addAge(int dt) {
        age += dt;
        if (age >= 240) {
            expired = true;
        }
    }

    /**
     * Clears expired and age, so a finished instance can be reused for a new point.
     */
    public final void init(float px, float py) {
        expired = false;
        age = 0;
        x = px;
        y = py;
    }

    public final void register() {
        RenderQueue.add(this);
    }
}
