/*
 * Builds the title menu rows from the localized texts and turns a chosen row into a round start, a
 * child screen or an exit.
 */
package unnamed;

/**
 * Play, high scores, help, credits, get full version (demo only) and exit.
 */
public final class MainMenu extends BackgroundScreen
{
    public MainMenu() {
        addItem(GameMain.texts.getText(TextIds.language, "TID_PLAY"));
        addItem(GameMain.texts.getText(TextIds.language, "TID_HIGHSCORE"));
        addItem(GameMain.texts.getText(TextIds.language, "TID_HELP"));
        addItem(GameMain.texts.getText(TextIds.language, "TID_CREDITS"));
        if (GameMain.demoEnabled) {
            addItem(GameMain.texts.getText(TextIds.language, "TID_GET_FULL_VERSION"));
        }
        addItem(GameMain.texts.getText(TextIds.language, "TID_EXIT"));
        addButtons(MenuImages.okButton, MenuImages.okButtonSelected, null, null);
    }

    public final void onItemSelected(int index) {
        // Without the demo row, exit takes the place of "get full version".
        if (index >= 4 && !GameMain.demoEnabled) {
            index++;
        }
        MenuScreen next = null;
        if (index == 0) {
            AppData data = GameMain.getAppData();
            data.restartLoad();
            // Play runs the four "game" load steps inline after restartLoad, so all of them run
            // before startRound, and the menu then finishes with no next screen.
            for (int step = 0; step < 4; step++) {
                data.runLoadStep("game");
            }
            data.startRound();
            finished = true;
        } else if (index == 1) {
            next = new HighScoreScreen();
        } else if (index == 2) {
            next = new HelpMenu();
        } else if (index == 3) {
            next = new CreditsScreen(false, 0, false, this);
        } else if (index == 4) {
            next = new ConfirmMenu();
        } else {
            GameMain.clearReady();
        }
        if (next != null) {
            // Child screens get this menu as their parent before they become current.
            next.setParent(this);
            MenuScreen.setCurrentScreen(next);
        }
    }
}
