/*
 * Covers the display with a repeated background tile, and draws the logo centred at the top when
 * showLogo is set and a logo image exists.
 */
package unnamed;

// Menu screen with a tiled background over the whole screen and an optional logo at the top.
public class TiledScreen extends MenuScreen {
    protected boolean showTiles = true;
    protected boolean showBorder = true;
    protected boolean showLogo = true;

    public TiledScreen() {
    }

    public void prepare() {
        int tileWidth = MenuImages.boxBackground.getWidth();
        int tileHeight = MenuImages.boxBackground.getHeight();
        int col = GameMain.screenWidth / tileWidth;
        int row = GameMain.screenHeight / tileHeight;
        // The inclusive bounds add one more column and row to cover any remainder. A 240-wide
        // screen with 50-pixel tiles gives col 4, so tiles reach 250.
        for (int c = 0; c <= col; c++) {
            for (int r = 0; r <= row; r++) {
                Draw.drawImage(MenuImages.boxBackground, c * tileWidth, r * tileHeight, 20);
            }
        }
        if (showLogo && MenuImages.logo != null) {
            Draw.drawImage(MenuImages.logo, GameMain.screenWidth / 2, 0, 17);
        }
    }

    public void paintContent() {
    }
}
