/*
 * Shows the end-of-round screen: the score just reached, the top high score and a retry prompt.
 * Building it freezes GameLogic. OK (left soft key or fire) resets the game logic and starts a
 * fresh round. Cancel (right soft key) returns to the title. Either choice finishes the screen.
 */
package unnamed;

public final class ScoreAndHighScoreScreen extends TiledScreen {
    private String scoreLabel = null;
    private String scoreValue = null;
    private String hiScoreLabel = null;
    private String hiScoreValue = null;
    private String blankLine1 = null;
    private String blankLine2 = null;
    private String retryText = null;

    public ScoreAndHighScoreScreen() {
        GameMain.texts.getText(TextIds.language, "TID_HEADER_CREDITS");
        onLoad();
        this.scoreLabel = GameMain.texts.getText(TextIds.language, "TID_SCORE_NEW");
        this.scoreValue = GameMain.mainFont.formatText("" + ScoreData.score);
        this.hiScoreLabel = GameMain.texts.getText(TextIds.language, "TID_HISCORE");
        // The first slot of the high score table is shown as the best score.
        this.hiScoreValue = GameMain.mainFont.formatText("" + HighScores.scores[0]);
        this.blankLine1 = "";
        this.blankLine2 = "";
        this.retryText = GameMain.texts.getText(TextIds.language, "TID_RETRY") + GameMain.mainFont.formatText("?");
        // Freezes the game logic behind this screen; onRightSoftKey clears the flag again.
        GameLogic.frozen = true;
        addButtons(MenuImages.okButton, MenuImages.okButtonSelected, MenuImages.cancelButton, MenuImages.cancelButtonSelected);
    }

    public final void advance(float dt) {
        super.advance(dt);
    }

    public final void prepare() {
        super.prepare();
        // Holds each label's y, starting half a line below the logo.
        int firstFontHalfHeight = MenuImages.logo.getHeight() + (GameMain.mainFont.getLineHeight() / 2);
        TextRenderer.drawText(this.scoreLabel, GameMain.screenWidth / 2, firstFontHalfHeight, 17, 0);
        int nextLineY = firstFontHalfHeight + (GameMain.mainFont.getLineHeight() * 1);
        TextRenderer.drawText(this.scoreValue, GameMain.screenWidth / 2, nextLineY, 17, 0);
        // Each label sits one line above its value, and one and a half lines separate the pairs;
        // for example, logo 40 and line height 20 give y 50, 70, 100, 120, 150, 170 and 200.
        firstFontHalfHeight = nextLineY + ((GameMain.mainFont.getLineHeight() * 3) / 2);
        TextRenderer.drawText(this.hiScoreLabel, GameMain.screenWidth / 2, firstFontHalfHeight, 17, 0);
        nextLineY = firstFontHalfHeight + (GameMain.mainFont.getLineHeight() * 1);
        TextRenderer.drawText(this.hiScoreValue, GameMain.screenWidth / 2, nextLineY, 17, 0);
        firstFontHalfHeight = nextLineY + ((GameMain.mainFont.getLineHeight() * 3) / 2);
        // The two empty strings keep their line spacing, which pushes the retry prompt further
        // down.
        TextRenderer.drawText(this.blankLine1, GameMain.screenWidth / 2, firstFontHalfHeight, 17, 0);
        nextLineY = firstFontHalfHeight + (GameMain.mainFont.getLineHeight() * 1);
        TextRenderer.drawText(this.blankLine2, GameMain.screenWidth / 2, nextLineY, 17, 0);
        nextLineY += (GameMain.mainFont.getLineHeight() * 3) / 2;
        TextRenderer.drawText(this.retryText, GameMain.screenWidth / 2, nextLineY, 17, 0);
    }

    public final boolean onRightSoftKey() {
        // Quitting to the title clears both frozen and playing.
        GameMain.setStateReady();
        GameLogic.frozen = false;
        GameLogic.playing = false;
        GameMain.showTitle();
        this.finished = true;
        return true;
    }

    public final boolean onLeftSoftKey() {
        // The reset comes before startRound, which installs the HUD, sets gameState to 4 and starts
        // the music for the fresh run.
        GameLogic.reset();
        GameMain.getAppData().startRound();
        GameLogic.playing = true;
        this.finished = true;
        return true;
    }

    public final boolean onFireKey() {
        // Fire behaves like OK and retries.
        return onLeftSoftKey();
    }
}
