package unnamed;

/**
 * Confirmation screen for quitting a running game.
 */
public final class AbortGameScreen extends BaseTiledScreen
{

    public AbortGameScreen() {
        super(Layout.MENU_MARGIN_X, Layout.MENU_TOP,
                GameMain.screenWidth - 2 * Layout.MENU_MARGIN_X, Layout.MENU_DEFAULT_H, false);
        onLoad();
        String title = GameMain.texts.getText(TextIds.language, "ABORT_GAME_TEXT");
        setText(title);
        addButtons(MenuImages.okButton, MenuImages.okButtonSelected,
                MenuImages.cancelButton, MenuImages.cancelButtonSelected);
    }

    /**
     * Cancel closes the screen only when it has a parent. Without one the key is unhandled.
     */
    public final boolean onRightSoftKey() {
        if (this.parent != null) {
            this.finished = true;
            return true;
        }
        return false;
    }

    /**
     * OK resets the game and installs a new HudScreen as the current screen, which runs its
     * onEnter. It then sets gameState to 4 and sets playing.
     */
    public final boolean onLeftSoftKey() {
        GameLogic.reset();
        MenuScreen.setCurrentScreen(new HudScreen());
        GameMain.gameState = 4;
        GameLogic.playing = true;
        this.finished = true;
        return true;
    }
}
