/*
 * Collects the board's objects as they are submitted during a frame and draws them in process,
 * which empties every list afterwards whether or not anything was drawn.
 */
package unnamed;

import java.util.Vector;

/**
 * What the board shows this frame: splatters, then projectiles, then finger trails, in design
 * units. Screen point = offset + design value x GameLogic.scale.
 */
public final class RenderQueue
{
    public static float offsetX = 0f;
    public static float offsetY = 0f;
    private static Vector projectiles = new Vector();
    private static Vector splatters = new Vector();
    private static Vector trails = new Vector();

    /**
     * Truncates toward zero: with offsetX 20 and scale 0.5, design 100 gives 70, and designX(70)
     * gives (70 - 20) / 0.5 = 100 back.
     */
    public static int screenX(float x) {
        return (int)(offsetX + x * GameLogic.scale);
    }

    public static int screenY(float y) {
        return (int)(offsetY + y * GameLogic.scale);
    }

    public static float designX(float x) {
        return (x - offsetX) / GameLogic.scale;
    }

    public static float designY(float y) {
        return (y - offsetY) / GameLogic.scale;
    }

    public static void reset() {
        projectiles.removeAllElements();
        splatters.removeAllElements();
        trails.removeAllElements();
    }

    public static void submit(Projectile p) {
        projectiles.addElement(p);
    }

    public static void add(Splatter s) {
        splatters.addElement(s);
    }

    public static void add(FingerTrail t) {
        trails.addElement(t);
    }

    public static void process() {
        // Only gameState 4 draws; in any other state the submissions are dropped.
        if (GameMain.gameState == 4) {
            Draw.setClip(0, 0, GameMain.screenWidth, GameMain.screenHeight);
            Draw.setColor(0);
            Draw.fillScreen(0, 0, GameMain.screenWidth, GameMain.screenHeight);
            // The board is 480 x 800 design units, so at scale 0.4 the clip is 192 x 320 pixels,
            // with the brown fill inside it and black outside.
            Draw.setClip(screenX(0f), screenY(0f), (int)(480f * GameLogic.scale), (int)(800f * GameLogic.scale));
            Draw.setColor(0x3A2A1E);
            Draw.fillScreen(0, 0, GameMain.screenWidth, GameMain.screenHeight);
            for (int i = 0; i < splatters.size(); i++) {
                Splatter s = (Splatter)splatters.elementAt(i);
                // The splatter's random alpha also picks its shape.
                drawCentered(Splatter.bigSplatterImages[(int)s.alpha % 6], s.x, s.y, 0f);
            }
            for (int i = 0; i < projectiles.size(); i++) {
                Projectile p = (Projectile)projectiles.elementAt(i);
                // Spin snaps to quarter turns: 135 gives 90, and 400 gives 0.
                float spin = (int)(p.spin / 90f) % 4 * 90f;
                if (p.kind == 5) {
                    if (!p.sliced) {
                        // The bomb animation steps every 100 ms over four images, so 250 ms shows
                        // image 2; a sliced fugu is not drawn here.
                        drawCentered(Projectile.bombSprites[p.elapsedMs / 100 % 4], p.x, p.y, spin);
                    }
                } else if (!p.sliced) {
                    drawCentered(Projectile.foodSprites[p.kind][0], p.x, p.y, spin);
                } else {
                    // The halves part, each three quarters of the food's width from its centre.
                    drawCentered(Projectile.foodSprites[p.kind][1], p.x - p.width * 0.75f, p.y, spin);
                    drawCentered(Projectile.foodSprites[p.kind][2], p.x + p.width * 0.75f, p.y, spin);
                }
            }
            for (int i = 0; i < trails.size(); i++) {
                FingerTrail t = (FingerTrail)trails.elementAt(i);
                // An age of 100 gives 100 x 5 / 240 = 2; at 240 the index wraps to 0.
                drawCentered(FingerTrail.frames[t.age * 5 / 240 % 5], t.x, t.y, 0f);
            }
            // The full-screen clip is restored for whatever draws after the board.
            Draw.setClip(0, 0, GameMain.screenWidth, GameMain.screenHeight);
        }
        reset();
    }

    /**
     * Shifts the image by half its size so that x, y is its centre; a null image draws nothing.
     */
    private static void drawCentered(GameImage image, float x, float y, float angle) {
        if (image != null) {
            Draw.drawRotated(image, screenX(x) - image.getWidth() / 2, screenY(y) - image.getHeight() / 2,
                0f, 0f, image.getWidth(), image.getHeight(), angle);
        }
    }
}
