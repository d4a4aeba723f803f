/*
 * Builds a ten-row high score table once, at construction, from HighScores. prepare draws it each
 * frame, with the title centred at the top and the rows stacked from just above mid-screen. A back
 * button and the right soft key close it.
 */
package unnamed;

public final class HighScoreScreen extends TiledScreen {
    private String titleText = null;
    private String[] scoreLines = null;
    private String[] nameLines = null;

    public HighScoreScreen() {
        ImageLoader.loadImage("/menu/ac.png");
        this.showLogo = false;
        this.titleText = GameMain.texts.getText(TextIds.language, "TID_HIGHSCORE");
        this.scoreLines = new String[10];
        this.nameLines = new String[10];
        for (int i = 0; i < 10; i++) {
            // Empty slots (score 0 or less) show the rank with dashes and a blank name; for
            // example, index 3 reads "4. ---".
            if (HighScores.scores[i] > 0) {
                this.scoreLines[i] = GameMain.mainFont.formatText("" + (i + 1) + ". " + HighScores.scores[i]);
                this.nameLines[i] = HighScores.playerNames[i];
            } else {
                this.scoreLines[i] = GameMain.mainFont.formatText("" + (i + 1) + ". ---");
                this.nameLines[i] = "";
            }
        }
        addButtons(null, null, MenuImages.backButton, MenuImages.backButtonSelected);
    }

    public final void prepare() {
        super.prepare();
        TextRenderer.drawText(this.titleText, GameMain.screenWidth / 2, GameMain.mainFont.getLineHeight(), 17, 0);
        // Starting five lines above centre centres the ten rows vertically; for example, height
        // 320 and line height 20 give 160 - 100 = 60.
        int startY = (GameMain.screenHeight / 2) - (GameMain.mainFont.getLineHeight() * 5);
        for (int i = 0; i < 10; i++) {
            TextRenderer.drawText(this.scoreLines[i], 1, startY, 20, 0);
            startY += GameMain.mainFont.getLineHeight();
        }
    }

    public final void paintContent() {
    }

    public final boolean onRightSoftKey() {
        if (this.parent == null) {
            return false;
        }
        this.finished = true;
        return true;
    }

    public final boolean onLeftSoftKey() {
        return false;
    }
}
