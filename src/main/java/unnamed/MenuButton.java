package unnamed;

/**
 * Menu button with three state images and an optional, optionally
 * blinking text label.
 */
public final class MenuButton extends MenuItem {

    // ---- Constructors ----

    /** Default constructor */
    public MenuButton() {
    }

    /**
     * Creates a button at the given position with its three images and action id.
     */
    public MenuButton(int x, int y, GameImage normalImg, GameImage selectedImg,
                      GameImage pressedImg, int id) {
        super(x, y, normalImg, selectedImg, pressedImg, id);
    }

    // ---- State control ----

    /** Clears the visibility flag; the argument is ignored. */
    public final void hide(boolean hide) {
        this.visible = false;
    }

    public final boolean isVisible() {
        return this.visible;
    }

    public final void setFocused(boolean value) {
        this.focused = value;
    }

    public final boolean isFocused() {
        return this.focused;
    }

    // ---- Rendering ----

    /**
     * Paints the image for the current state and the label.
     */
    public final void paint() {
        // A disabled or hidden button draws nothing, not even its label.
        if (!this.enabled || !this.visible) {
            return;
        }

        // Draw based on state
        if (this.pressed) {
            // images[2] is drawn while pressed. Otherwise images[0] or images[1], chosen by focus.
            if (this.images[2] != null) {
                Draw.drawImage(this.images[2], this.left, this.top, 20);
            }
        } else if (!this.focused && this.images[0] != null) {
            Draw.drawImage(this.images[0], this.left, this.top, 20);
        } else if (this.focused && this.images[1] != null) {
            // Focused — draw selected/highlight image
            Draw.drawImage(this.images[1], this.left, this.top, 20);
        }

        // Draw label if present and blinking is off or in visible phase
        if (this.label != null && this.label.length() > 0) {
            // Blinking uses a 700 ms cycle: the label shows for the first 350 ms and is hidden for
            // the rest.
            if (!this.blinking || (GameMain.now() % 700L) < 350L) {
                // Anchor 3 centers the label on the midpoint of the button bounds.
                int cx = (this.left + this.right) / 2;
                int cy = (this.top + this.bottom) / 2;
                TextRenderer.drawText(this.label, cx, cy, 3, this.fontIndex);
            }
        }
    }
}
