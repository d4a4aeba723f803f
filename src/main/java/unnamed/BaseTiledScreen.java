/*
 * Base for menu boxes that paints the whole screen with a tiled background before the content is
 * drawn. It adds only a header and border flag and two constructors that pass their geometry to
 * ScrollList.
 */
package unnamed;

public class BaseTiledScreen extends ScrollList
{
    // === Flags ===
    private boolean showHeader = true;
    protected boolean showBorder = true;

    public BaseTiledScreen(int x, int y, int width, int height,
            boolean scrollable, int fontIndex, boolean fixedLayout,
            MenuScreen parent) {
        super(x, y, width, height, scrollable, fontIndex, fixedLayout, parent);
    }

    public BaseTiledScreen(int x, int y, int width, int height,
            boolean showScrollbar) {
        super(x, y, width, height, false);
    }

    // === Background ===
    public final void prepare() {
        int tileW = MenuImages.boxBackground.getWidth();
        int tileH = MenuImages.boxBackground.getHeight();
        int cols = GameMain.screenWidth / tileW;
        int rows = GameMain.screenHeight / tileH;
        for (int col = 0; col <= cols; col++) {
            for (int row = 0; row <= rows; row++) {
                int tx = col * tileW;
                int ty = row * tileH;
                Draw.drawImage(MenuImages.boxBackground, tx, ty, 20);
            }
        }
    }
}
