/*
 * Shows a wrapped notice centred on the screen with only an OK button, and ends itself when the
 * left soft key is pressed.
 */
package unnamed;

import java.util.Vector;

/**
 * Held while the phone is turned: the ID_NO_LANDSCAPE text. OK finishes it.
 */
public final class LandscapeScreen extends TiledScreen
{
    private Vector lines;

    public LandscapeScreen() {
        showLogo = false;
        lines = TextRenderer.wrap(GameMain.texts.getText(TextIds.language, "ID_NO_LANDSCAPE"), "+", GameMain.screenWidth, 0);
        addButtons(MenuImages.okButton, MenuImages.okButtonSelected, null, null);
    }

    public final void paintContent() {
        for (int i = 0; i < lines.size(); i++) {
            TextRenderer.drawText((String)lines.elementAt(i), GameMain.screenWidth / 2,
                GameMain.screenHeight / 3 + i * GameMain.mainFont.getLineHeight(), 17, 0);
        }
    }

    public final boolean onLeftSoftKey() {
        finished = true;
        return true;
    }
}
