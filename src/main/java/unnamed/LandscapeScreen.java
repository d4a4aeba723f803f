package unnamed;

/**
 * Held while the phone is turned: the ID_NO_LANDSCAPE text, no icon. OK finishes it.
 */
public final class LandscapeScreen extends MessageScreen
{
    public LandscapeScreen() {
        super(null, GameMain.texts.getText(TextIds.language, "ID_NO_LANDSCAPE"), 0, "/menu/no_icon", 1);
    }

    public final boolean onLeftSoftKey() {
        finished = true;
        return true;
    }
}
