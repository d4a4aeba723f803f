package unnamed;

/**
 * The title: background, logo and the start prompt. A key or a tap opens the main menu.
 */
public final class TitleScreen extends TiledScreen
{
    private String prompt;

    public TitleScreen() {
        if (GameMain.touchScreen) {
            prompt = GameMain.texts.getText(TextIds.language, "TID_START_TAP");
        } else {
            prompt = GameMain.texts.getText(TextIds.language, "TID_START_PRESS_N");
        }
        GameMain.playMenuMusic();
    }

    public final void paintContent() {
        TextRenderer.drawText(prompt, GameMain.screenWidth / 2, GameMain.screenHeight * 3 / 4, 17, 0);
    }

    // The menu opens on the release, so the release does not reach it.
    public final boolean handleKeyEvent(GeometryUtil event) {
        if (!event.pressed) {
            GameMain.showMainMenu();
        }
        return true;
    }

    public final boolean handlePointerEvent(PointerEvent event) {
        if (event.type == 3) {
            GameMain.showMainMenu();
        }
        return true;
    }
}
