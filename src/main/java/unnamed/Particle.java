package unnamed;

/**
 * A juice drop thrown from a sliced food; it falls and fades after 600 ms.
 */
public final class Particle
{
    public boolean expired = false;
    private int age;
    private int image;
    private float x;
    private float y;
    private float velocityX;
    private float velocityY;

    /**
     * Design units; the speeds are per millisecond.
     */
    public final void init(float x0, float y0) {
        expired = false;
        age = 0;
        x = x0;
        y = y0;
        image = SeedTable.nextValue(6);
        velocityX = (SeedTable.nextValue(100) - 50) / 100f;
        velocityY = -SeedTable.nextValue(80) / 100f;
    }

    public final void addAge(int dt) {
        age += dt;
        x += velocityX * dt;
        y += velocityY * dt;
        velocityY += 0.002f * dt;
        if (age >= 600) {
            expired = true;
        }
    }

    public final void update() {
        GameImage drop = Splatter.smallSplatterImages[image];
        if (drop != null) {
            Draw.drawImage(drop, RenderQueue.screenX(x), RenderQueue.screenY(y), 3);
        }
    }
}
