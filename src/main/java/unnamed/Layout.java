package unnamed;

/**
 * The text box of the 240x320 screen: under the logo, above the soft buttons and scroll arrows.
 */
public final class Layout
{
    public static final int MENU_MARGIN_X = 10;
    public static final int MENU_TOP = 64;
    public static final int MENU_DEFAULT_H = 200;
}
