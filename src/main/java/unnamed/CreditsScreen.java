/*
 * Credits box that shows the localized credits text in the standard menu rectangle. It offers only
 * a back button on the right, which closes the box when it was opened from a parent screen.
 */
package unnamed;

public final class CreditsScreen extends BaseTiledScreen
{

    public CreditsScreen(boolean showScoreLine, int bonus, boolean isHighScore,
            MenuScreen parent) {
        super(Layout.MENU_MARGIN_X, Layout.MENU_TOP,
                GameMain.screenWidth - 2 * Layout.MENU_MARGIN_X, Layout.MENU_DEFAULT_H,
                true, 0, false, parent);
        onLoad();
        GameMain.texts.getText(TextIds.language, "TID_HEADER_CREDITS");
        String body = GameMain.texts.getText(TextIds.language, "TID_CREDITS_TEXT");
        setText(body);
        // With null left images, addButtons adds no left soft item, so only the back button
        // appears.
        addButtons(null, null, MenuImages.backButton, MenuImages.backButtonSelected);
    }

    /**
     * Sets finished only when a parent screen exists; otherwise the key is reported as unhandled.
     */
    public final boolean onRightSoftKey() {
        if (this.parent != null) {
            this.finished = true;
            return true;
        }
        return false;
    }

    /**
     * No left action: the key is always reported as unhandled.
     */
    public final boolean onLeftSoftKey() {
        return false;
    }
}
