/*
 * Default hooks for pointer input, loading, round start, ticking and rendering; every method does
 * nothing, and each int-returning one returns 0.
 */
package unnamed;

public class AppData
{
    public void handleEvent(final PointerEvent event) {
    }
    
    public int load() {
        return 0;
    }
    
    public int restartLoad() {
        return 0;
    }
    
    public int runLoadStep(final String key) {
        return 0;
    }
    
    public int startRound() {
        return 0;
    }
    
    public void tick(final long n) {
    }
    
    public void render() {
    }
}
