package unnamed;

/**
 * Background screen with tiled background.
 * Renders a tiled pattern of the boxBackground image with the logo on top.
 */
public class BackgroundScreen extends ScrollMenu
{
    private boolean firstFrame;
    protected boolean showTitle;

    public BackgroundScreen() {
        this.firstFrame = true;
        this.showTitle = true;
    }

    @Override
    public void prepare() {
        this.firstFrame = false;
        int tileW = MenuImages.boxBackground.getWidth();
        int tileH = MenuImages.boxBackground.getHeight();
        // The loops include cols and rows so partial tiles cover any remainder. For example, width
        // 240 with 64-pixel tiles gives 3, and columns 0..3 reach 256.
        int cols = GameMain.screenWidth / tileW;
        int rows = GameMain.screenHeight / tileH;
        for (int x = 0; x <= cols; ++x) {
            for (int y = 0; y <= rows; ++y) {
                Draw.drawImage(MenuImages.boxBackground, x * tileW, y * tileH, 20);
            }
        }
        if (this.showTitle && MenuImages.logo != null) {
            Draw.drawImage(MenuImages.logo, GameMain.screenWidth / 2, GameMain.screenHeight / 20, 17);
        }
    }

    public final void addButtons(final GameImage okNormal, final GameImage okSelected, final GameImage backNormal, final GameImage backSelected) {
        // On a touch screen, the OK images are replaced by null; the back images always
        // pass through.
        super.addButtons(GameMain.touchScreen ? null : okNormal, GameMain.touchScreen ? null : okSelected, backNormal, backSelected);
    }

    @Override
    public void onItemSelected(final int pressedId) {
    }

    // A tap on a row picks it, as the left soft key picks the selected row.
    public boolean activateItem(int id, boolean highlight) {
        if (id >= 1000) {
            onItemSelected(id - 1000);
            return true;
        }
        return super.activateItem(id, highlight);
    }

    public boolean onLeftSoftKey() {
        onItemSelected(selectedIndex);
        return true;
    }
}
