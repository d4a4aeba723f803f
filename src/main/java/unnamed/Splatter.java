/*
 * Timed splatter mark with a position and an alpha value. Two sets of six images are loaded once
 * into static arrays. As with FingerTrail, init restarts an instance, addAge ages it until it
 * expires, and register hands it to RenderQueue.
 */
package unnamed;

public final class Splatter
{
    public static GameImage[] bigSplatterImages = null;
    public static GameImage[] smallSplatterImages = null;

    public boolean expired = false;
    public int age;
    public float x;
    public float y;
    public float alpha;

    public static void loadSplatterImages() {
        bigSplatterImages = new GameImage[6];
        bigSplatterImages[0] = ImageLoader.loadImage("/gameplay/splatters/splatter_01.png");
        bigSplatterImages[1] = ImageLoader.loadImage("/gameplay/splatters/splatter_02.png");
        bigSplatterImages[2] = ImageLoader.loadImage("/gameplay/splatters/splatter_03.png");
        bigSplatterImages[3] = ImageLoader.loadImage("/gameplay/splatters/splatter_04.png");
        bigSplatterImages[4] = ImageLoader.loadImage("/gameplay/splatters/splatter_05.png");
        bigSplatterImages[5] = ImageLoader.loadImage("/gameplay/splatters/bryzg2.png");
        smallSplatterImages = new GameImage[6];
        smallSplatterImages[0] = ImageLoader.loadImage("/gameplay/splatters/0.png");
        smallSplatterImages[1] = ImageLoader.loadImage("/gameplay/splatters/1.png");
        smallSplatterImages[2] = ImageLoader.loadImage("/gameplay/splatters/2.png");
        smallSplatterImages[3] = ImageLoader.loadImage("/gameplay/splatters/3.png");
        smallSplatterImages[4] = ImageLoader.loadImage("/gameplay/splatters/4.png");
        smallSplatterImages[5] = ImageLoader.loadImage("/gameplay/splatters/5.png");
    }

    /**
     * Expires once the total age reaches 3000; for example, 50 calls of 60 each expire it.
     */
    public final void addAge(int dt) {
        age += dt;
        if (age >= 3000) {
            expired = true;
        }
    }

    public final void init(float x0, float y0, int max) {
        // Clears expired and age, so the instance can be reused.
        expired = false;
        age = 0;
        this.x = x0;
        this.y = y0;
        // Alpha comes from SeedTable with 255 as its argument, so each splatter gets its own
        // value.
        alpha = SeedTable.nextValue(255);
    }

    public final void register() {
        RenderQueue.add(this);
    }
}
