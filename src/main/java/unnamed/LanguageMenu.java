/*
 * Language picker that reloads the text table for the chosen index, then moves on to the sound
 * prompt. Index 0 keeps the table already loaded.
 */
package unnamed;

// Language selection menu.
public final class LanguageMenu extends BackgroundScreen {

    /**
     * A fixed 240-pixel panel spanning the full width and ending 40 pixels above the bottom; on a
     * 320-high screen its top is at 40.
     */
    public final void resetLayout() {
        defaultHeight = 240;
        int top = GameMain.screenHeight - 40 - defaultHeight;
        x = 0;
        y = top;
        width = GameMain.screenWidth;
        height = defaultHeight;
    }

    public LanguageMenu() {
        showTitle = false;
        addItem(GameMain.texts.getText(TextIds.language, "TID_ENG"));  // English
        addItem(GameMain.texts.getText(TextIds.language, "TID_FRA"));  // French
        addItem(GameMain.texts.getText(TextIds.language, "TID_GER"));  // German
        addItem(GameMain.texts.getText(TextIds.language, "TID_ITA"));  // Italian
        addItem(GameMain.texts.getText(TextIds.language, "TID_SPA"));  // Spanish
        addButtons(MenuImages.okButton, MenuImages.okButtonSelected, null, null);
        GameMain.texts.getText(TextIds.language, "ID_SELECT_LANGUAGE");
        // Running the handler for index 0 here applies the first language and calls the sound
        // prompt during construction.
        onItemSelected(0);
    }

    public final void prepare() {
        Draw.setColor(0);
        Draw.fillScreen(0, 0, GameMain.screenWidth, GameMain.screenHeight);
    }

    public final void onItemSelected(int index) {
        if (index != 0) {
            GameMain.texts = TextTable.load("/gameTexts.EEE", index);
        }
        TextIds.language = index;
        GameMain.showSoundPrompt();
    }

    /**
     * Ids from 1000 up map to language indices, so 1002 selects index 2; other ids go to the base
     * class.
     */
    public final boolean activateItem(int index, boolean selected) {
        if (index >= 1000) {
            onItemSelected(index - 1000);
            return true;
        }
        return super.activateItem(index, selected);
    }

    public final boolean onRightSoftKey() { return false; }

    /**
     * OK confirms the highlighted row.
     */
    public final boolean onLeftSoftKey() {
        onItemSelected(selectedIndex);
        return true;
    }
}
