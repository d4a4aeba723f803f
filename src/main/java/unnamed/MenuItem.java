package unnamed;

/**
 * Base of the menu items: a box with state images, an optional label and the flags the screens
 * read. Used as it is for the soft buttons.
 */
public class MenuItem
{
    public int id;
    public int left;
    public int top;
    public int right;
    public int bottom;
    /** normal, selected, pressed */
    public GameImage[] images = null;
    public boolean pressed = false;
    public boolean visible = true;
    public boolean enabled = true;
    public boolean focused = false;
    public boolean blinking = false;
    public String label = null;
    // Font index of the label.
    public int fontIndex = 0;
    protected MenuScreen owner = null;

    public MenuItem() {
    }

    public MenuItem(int x, int y, GameImage normal, GameImage selected, GameImage pressedImg, int id) {
        this.id = id;
        left = x;
        top = y;
        right = x + normal.getWidth();
        bottom = y + normal.getHeight();
        images = new GameImage[] { normal, selected, pressedImg };
    }

    public final int getId() {
        return id;
    }

    /**
     * A hidden item is never hit.
     */
    public final boolean contains(int x, int y) {
        return visible && enabled && x >= left && x < right && y >= top && y < bottom;
    }

    public final void setSelected(boolean value) {
        focused = value;
    }

    public final boolean isSelected() {
        return focused;
    }

    public final void setPressed(boolean value) {
        pressed = value;
    }

    public final boolean isPressed() {
        return pressed;
    }

    /**
     * A hidden item is neither drawn nor hit.
     */
    public final void setVisible(boolean value) {
        visible = value;
        enabled = value;
    }

    /**
     * Holds the item down, as ScrollMenu does with the arrow or soft button under a key or tap.
     */
    public void hide(boolean value) {
        pressed = value;
    }

    public void setY(int y) {
        bottom = y + bottom - top;
        top = y;
    }

    public final void setText(String text) {
        label = text;
    }

    public final void setFontIndex(int index) {
        fontIndex = index;
    }

    public final void setBlinking(boolean value) {
        blinking = value;
    }

    public final void setOwner(MenuScreen screen) {
        owner = screen;
    }

    public void paint() {
        if (!visible || images == null) {
            return;
        }
        GameImage image = pressed ? images[1] : images[0];
        if (image != null) {
            Draw.drawImage(image, left, top, 20);
        }
    }
}
