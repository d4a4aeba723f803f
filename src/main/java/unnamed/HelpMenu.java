/*
 * Shows the help text with only a back button. It picks the touch or key variant of the text by
 * GameMain.touchScreen. The right soft key closes the screen by setting finished, but only when a
 * parent is set.
 */
package unnamed;

public final class HelpMenu extends BaseTiledScreen {
    public HelpMenu() {
        // The box spans the screen width minus a margin on each side.
        super(Layout.MENU_MARGIN_X, Layout.MENU_TOP, GameMain.screenWidth - (Layout.MENU_MARGIN_X * 2), Layout.MENU_DEFAULT_H, true, 0, false, null);
        onLoad();
        GameMain.texts.getText(TextIds.language, "TID_HEADER_CREDITS");
        // On a touch screen the touch help text is used; both branches add only a back
        // button.
        if (GameMain.touchScreen) {
            setText(GameMain.texts.getText(TextIds.language, "TID_HELP_TEXT_JAVA_TOUCH"));
            addButtons(null, null, MenuImages.backButton, MenuImages.backButtonSelected);
            return;
        }
        setText(GameMain.texts.getText(TextIds.language, "TID_HELP_TEXT_JAVA"));
        addButtons(null, null, MenuImages.backButton, MenuImages.backButtonSelected);
    }

    public final boolean onRightSoftKey() {
        if (this.parent == null) {
            return false;
        }
        this.finished = true;
        return true;
    }

    public final boolean onLeftSoftKey() {
        // The left soft key is not handled here.
        return false;
    }
}
