/*
 * End-of-round screen that builds its header, score and retry lines once, freezes the game logic,
 * and offers OK and Cancel. The text is drawn from prepare over the tiled background rather than
 * from paintContent. OK resets and restarts a round; Cancel clears the game flags and goes to the
 * title.
 */
package unnamed;

public final class ScoreScreen extends TiledScreen
{
    private String headerText = null;
    private String emptyLine1 = null;
    private String scoreText = null;
    private String emptyLine2 = null;
    private String emptyLine3 = null;
    private String retryText = null;

    public ScoreScreen() {
        GameMain.texts.getText(TextIds.language, "TID_HEADER_CREDITS");
        onLoad();
        headerText = GameMain.texts.getText(TextIds.language, "TID_SCORE_NEW")
                + GameMain.mainFont.formatText(" ")
                + GameMain.texts.getText(TextIds.language, "TID_SCORE_HISCORE");
        emptyLine1 = "";
        // Captures the score at construction, so later score changes do not appear on this screen.
        scoreText = GameMain.mainFont.formatText("" + ScoreData.score);
        emptyLine2 = "";
        emptyLine3 = "";
        retryText = GameMain.texts.getText(TextIds.language, "TID_RETRY")
                + GameMain.mainFont.formatText("?");
        // Stays set while the screen is shown; only the Cancel path here clears it.
        GameLogic.frozen = true;
        addButtons(MenuImages.okButton, MenuImages.okButtonSelected,
                MenuImages.cancelButton, MenuImages.cancelButtonSelected);
    }

    public final void advance(float dt) {
        super.advance(dt);
    }

    public final void prepare() {
        super.prepare();
        int y = 0;
        // For example, a 60-pixel logo and a 16-pixel line height place the lines at 68, 92, 108,
        // 132, 148 and 172. Header, score and retry are spaced 1.5 lines apart, and the empty
        // lines sit between them.
        y += MenuImages.logo.getHeight();
        y += GameMain.mainFont.getLineHeight() / 2;
        TextRenderer.drawText(headerText, GameMain.screenWidth / 2, y, 17, 0);
        y += 3 * GameMain.mainFont.getLineHeight() / 2;
        TextRenderer.drawText(emptyLine1, GameMain.screenWidth / 2, y, 17, 0);
        y += 1 * GameMain.mainFont.getLineHeight();
        TextRenderer.drawText(scoreText, GameMain.screenWidth / 2, y, 17, 0);
        y += 3 * GameMain.mainFont.getLineHeight() / 2;
        TextRenderer.drawText(emptyLine2, GameMain.screenWidth / 2, y, 17, 0);
        y += 1 * GameMain.mainFont.getLineHeight();
        TextRenderer.drawText(emptyLine3, GameMain.screenWidth / 2, y, 17, 0);
        y += 3 * GameMain.mainFont.getLineHeight() / 2;
        TextRenderer.drawText(retryText, GameMain.screenWidth / 2, y, 17, 0);
    }

    /**
     * Cancel returns to the title screen and clears both frozen and playing.
     */
    public final boolean onRightSoftKey() {
        GameMain.setStateReady();
        GameLogic.frozen = false;
        GameLogic.playing = false;
        GameMain.showTitle();
        finished = true;
        return true;
    }

    /**
     * OK resets the game and leaves it playing.
     */
    public final boolean onLeftSoftKey() {
        GameLogic.reset();
        GameMain.getAppData().startRound();
        GameLogic.playing = true;
        finished = true;
        return true;
    }

    public final boolean onFireKey() {
        return onLeftSoftKey();
    }
}
