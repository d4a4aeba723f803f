/*
 * Shared static holders for the menu button, arrow, logo and background images. loadMenuImages
 * fills them in one pass and reports whether the whole pass finished without an exception. Each
 * button has a normal and a selected image, which screens pass in pairs to MenuScreen.addButtons.
 */
package unnamed;

public final class MenuImages
{
    public static GameImage buttonNormal = null;
    public static GameImage buttonSelected = null;
    public static GameImage arrowUp = null;
    public static GameImage arrowDown = null;
    public static GameImage arrowUpSelected = null;
    public static GameImage arrowDownSelected = null;
    /**
     * Tile image that BaseTiledScreen.prepare repeats across the screen.
     */
    public static GameImage boxBackground = null;
    /**
     * Its height sets where ScoreScreen starts its text.
     */
    public static GameImage logo = null;
    public static GameImage backButton = null;
    public static GameImage okButton = null;
    public static GameImage cancelButton = null;
    public static GameImage pauseButton = null;
    public static GameImage backButtonSelected = null;
    public static GameImage okButtonSelected = null;
    public static GameImage cancelButtonSelected = null;
    public static GameImage pauseButtonSelected = null;

    /**
     * Returns true only if every load in the sequence runs without throwing.
     */
    public static boolean loadMenuImages() {
        try {
            boxBackground = ImageLoader.loadImage("/menu/box_under.png");
            buttonNormal = ImageLoader.loadImage("/menu/button2.png", true);
            buttonSelected = ImageLoader.loadImage("/menu/button2_s.png", true);
            ImageLoader.loadImage("/menu/button2.png", true);
            ImageLoader.loadImage("/menu/arrow_l.png", true);
            ImageLoader.loadImage("/menu/arrow_r.png", true);
            ImageLoader.loadImage("/menu/arrow_l_s.png", true);
            ImageLoader.loadImage("/menu/arrow_r_s.png", true);
            arrowUp = ImageLoader.loadImage("/menu/arrow_u.png", true);
            arrowDown = ImageLoader.loadImage("/menu/arrow_d.png", true);
            arrowUpSelected = ImageLoader.loadImage("/menu/arrow_u_s.png", true);
            arrowDownSelected = ImageLoader.loadImage("/menu/arrow_d_s.png", true);
            logo = ImageLoader.loadImage("/menu/logo.png", true);
            ImageLoader.loadImage("/menu/lock.png");
            backButton = ImageLoader.loadImage("/menu/back.png", true);
            okButton = ImageLoader.loadImage("/menu/ok.png", true);
            cancelButton = ImageLoader.loadImage("/menu/cancel.png", true);
            pauseButton = ImageLoader.loadImage("/menu/pause.png", true);
            backButtonSelected = ImageLoader.loadImage("/menu/back_s.png", true);
            okButtonSelected = ImageLoader.loadImage("/menu/ok_s.png", true);
            cancelButtonSelected = ImageLoader.loadImage("/menu/cancel_s.png", true);
            pauseButtonSelected = ImageLoader.loadImage("/menu/pause_s.png", true);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
