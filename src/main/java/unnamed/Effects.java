/*
 * Remembers one explosion point and draws the frame picked by elapsed time each time update runs;
 * a new explode restarts it.
 */
package unnamed;

/**
 * The fugu explosion: four frames, 150 ms each, where the fugu was cut.
 */
public final class Effects
{
    private static long startTime = -1L;
    private static float x;
    private static float y;

    public static void explode(float designX, float designY) {
        startTime = System.currentTimeMillis();
        x = designX;
        y = designY;
    }

    public static void update() {
        if (startTime < 0L) {
            return;
        }
        // At 320 ms the frame is 320 / 150 = 2; a startTime of -1 marks that no explosion is
        // showing.
        int frame = (int)((System.currentTimeMillis() - startTime) / 150L);
        if (frame >= Projectile.fuguSprites.length) {
            startTime = -1L;
            return;
        }
        if (Projectile.fuguSprites[frame] != null) {
            Draw.drawImage(Projectile.fuguSprites[frame], RenderQueue.screenX(x), RenderQueue.screenY(y), 3);
        }
    }
}
