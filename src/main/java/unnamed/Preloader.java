/*
 * Loads the projectile, splatter and finger-trail images, then fills the particle pool.
 */
package unnamed;

public final class Preloader
{
    public static void prepare() {
        Projectile.loadSprites();
        Splatter.loadSplatterImages();
        FingerTrail.loadFingerTrailImages();
        ObjectPool.initPool();
    }
}
