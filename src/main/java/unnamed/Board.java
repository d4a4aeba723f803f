/*
 * Runs the round's projectiles. tick launches into free slots on a shared timer, moves the flying
 * ones and charges a life for each missed food. slice, given a cut in design units, marks hits,
 * scores them and spawns a splatter and juice drops. counters and projectiles are parallel arrays
 * indexed by slot, and a slot's projectile is only updated, sliced or registered while its counter
 * is non-zero. layout rescales the shared sprite arrays whenever GameLogic.scale has moved since
 * the last rescale.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * The round: five launch slots, each flying one Projectile (counters[i] is 0 while slot i is free).
 */
public final class Board
{
    public static int[] counters = new int[5];
    static Projectile[] projectiles = new Projectile[] {
        new Projectile(), new Projectile(), new Projectile(), new Projectile(), new Projectile() };
    private static int launchTimer = 0;
    private static int combo = 0;
    // The scale the sprites are at now; they load at design size.
    private static float spriteScale = 1.0f;

    /**
     * Launch interval: 1500 ms at level 0, 25 ms shorter each level down to 500 ms at level 40.
     */
    private static int launchInterval() {
        // Level 10 gives 1500 - 250 = 1250 ms; level 60 is capped at 40 and gives 500.
        return 1500 - 25 * Math.min(Difficulty.level, 40);
    }

    public static void tick(int dt) {
        Difficulty.level = ScoreData.elapsed / 3000;
        // One timer serves all slots and keeps falling below zero while every slot is busy, so the
        // first slot to free up launches at once.
        launchTimer -= dt;
        for (int i = 0; i < counters.length; i++) {
            Projectile p = projectiles[i];
            if (counters[i] == 0) {
                if (launchTimer <= 0) {
                    // One launch in ten is the fugu.
                    p.launch(SeedTable.nextValue(10) == 0 ? 5 : SeedTable.nextValue(5));
                    counters[i] = 1;
                    // The interval is always at least 500, so the timer is positive again and no
                    // other slot launches in this tick.
                    launchTimer = launchInterval();
                }
                // A slot launched in this tick is first moved on the next one.
                continue;
            }
            p.update(dt);
            if (p.missed) {
                counters[i] = 0;
                // Sliced food, the fugu and a round already at zero lives cost nothing.
                if (!p.sliced && p.kind != 5 && ScoreData.lives > 0) {
                    ScoreData.lives--;
                    ScoreData.multiplier++;
                    if (ScoreData.lives == 0) {
                        GameLogic.startExitDelay(true);
                    }
                }
            }
        }
    }

    /**
     * Slices each flying, unsliced projectile that the cut (design units) crosses.
     */
    public static void slice(int x1, int y1, int x2, int y2) {
        for (int i = 0; i < counters.length; i++) {
            Projectile p = projectiles[i];
            // A projectile scores once; a sliced one is skipped on later cuts.
            if (counters[i] == 0 || p.sliced || !p.sliceHits(x1, y1, x2, y2)) {
                continue;
            }
            p.sliced = true;
            if (p.kind == 5) {
                Effects.explode(p.x, p.y);
                GameLogic.startExitDelay(true);
                continue;
            }
            ScoreData.addBonus(1);
            combo++;
            Splatter splatter;
            // Splatters are reused from the front of Clock.pool before a new one is made.
            if (Clock.pool.size() > 0) {
                splatter = (Splatter)Clock.pool.elementAt(0);
                Clock.pool.removeElementAt(0);
            } else {
                splatter = new Splatter();
            }
            splatter.init(p.x, p.y, 255);
            Clock.active.addElement(splatter);
            for (int j = 0; j < 5; j++) {
                Particle drop = ObjectPool.obtain();
                drop.init(p.x, p.y);
                ObjectPool.freeList.addElement(drop);
            }
        }
    }

    /**
     * Food sliced since the last call.
     */
    public static int comboCount() {
        // Read and reset: two slices between calls give 2, then 0 until the next slice.
        int count = combo;
        combo = 0;
        return count;
    }

    public static void register() {
        for (int i = 0; i < counters.length; i++) {
            if (counters[i] != 0) {
                projectiles[i].register();
            }
        }
    }

    public static void layout() {
        if (spriteScale == GameLogic.scale) {
            return;
        }
        // Example: with sprites at 1.0 and a new scale of 1.5 the factor is 1.5 and a 40-pixel
        // image becomes 60; a later scale of 0.75 gives factor 0.5, and 60 becomes 30.
        for (int i = 0; i < 5; i++) {
            scale(Projectile.foodSprites[i]);
        }
        scale(Projectile.bombSprites);
        scale(Projectile.fuguSprites);
        scale(Splatter.bigSplatterImages);
        scale(Splatter.smallSplatterImages);
        scale(FingerTrail.frames);
        spriteScale = GameLogic.scale;
    }

    private static void scale(GameImage[] images) {
        float factor = GameLogic.scale / spriteScale;
        for (int i = 0; i < images.length; i++) {
            if (images[i] != null) {
                Image image = images[i].image;
                images[i].image = Draw.scaleImage(image, (int)(image.getWidth() * factor), (int)(image.getHeight() * factor));
            }
        }
    }
}
