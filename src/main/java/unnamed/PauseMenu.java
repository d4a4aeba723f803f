/*
 * Freezes the round as soon as it is built and lets the player resume, restart, read help or quit.
 */
package unnamed;

/**
 * The pause overlay over the HUD: resume, restart, help and quit. The round stands still while
 * it shows.
 */
public final class PauseMenu extends BackgroundScreen
{
    public PauseMenu() {
        GameLogic.frozen = true;
        addItem(GameMain.texts.getText(TextIds.language, "TID_RESUME"));
        addItem(GameMain.texts.getText(TextIds.language, "TID_RESTART"));
        addItem(GameMain.texts.getText(TextIds.language, "TID_HELP"));
        addItem(GameMain.texts.getText(TextIds.language, "TID_QUIT"));
        addButtons(MenuImages.okButton, MenuImages.okButtonSelected, null, null);
    }

    public final void onItemSelected(int index) {
        MenuScreen next;
        if (index == 0) {
            // Only resume unfreezes. The other rows keep the round frozen and open a child screen
            // with this menu as its parent, and any index from 3 up gives QuitDialog.
            GameLogic.frozen = false;
            finished = true;
            return;
        } else if (index == 1) {
            next = new AbortGameScreen();
        } else if (index == 2) {
            next = new HelpMenu();
        } else {
            next = new QuitDialog();
        }
        next.setParent(this);
        MenuScreen.setCurrentScreen(next);
    }
}
