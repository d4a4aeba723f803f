package unnamed;

/**
 * The chosen language (0 en, 1 fr, 2 de, 3 it, 4 es, 5 pt) and the sound choice.
 */
public final class TextIds
{
    public static int language = 0;
    public static boolean soundOn = false;

    public static void initTextIds() {
        language = 0;
        soundOn = false;
    }

    public static void releaseTextIds() {
        GameMain.texts = null;
    }
}
