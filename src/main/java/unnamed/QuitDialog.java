package unnamed;

public final class QuitDialog extends BaseTiledScreen {
    public QuitDialog() {
    	super(Layout.MENU_MARGIN_X, Layout.MENU_TOP, GameMain.screenWidth - 2 * Layout.MENU_MARGIN_X, Layout.MENU_DEFAULT_H, false);
        onLoad();
        GameMain.texts.getText(TextIds.language, "TID_SURE_QUIT");
        setText(GameMain.texts.getText(TextIds.language, "TID_SURE_QUIT"));
        addButtons(MenuImages.okButton, MenuImages.okButtonSelected, MenuImages.cancelButton, MenuImages.cancelButtonSelected);
    }

    /**
     * OK confirms quitting. The screen and the frozen and playing flags are cleared first, then the
     * music changes and the title shows.
     */
    public final boolean onLeftSoftKey() {
        MenuScreen.setCurrentScreen(null);
        GameMain.gameState = 3;
        GameLogic.frozen = false;
        GameLogic.playing = false;
        GameMain.playMenuMusic();
        GameMain.showTitle();
        return true;
    }
}
