/*
 * Menu item whose hit box extends padding pixels above and below its image. When painted, it bobs
 * vertically on a sine of the clock, scaled by pulseScale. It draws the normal image when
 * unpressed and the second image when pressed, with an optional centred label.
 */
package unnamed;

public final class SelectItem extends MenuItem
{
    private int padding = 3;
    private float pulseScale = 1.0f;

    public SelectItem() {}

    public final void setPulseScale(float s) {
        pulseScale = s;
    }

    public SelectItem(int x, int y, GameImage normal, GameImage selected, int id) {
        this.id = id;
        // For example, y = 100 with a 40x20 image gives top 97, bottom 123 and right = left + 40.
        top = y - padding;
        left = x;
        if (normal != null && selected != null) {
            images = new GameImage[2];
            images[0] = normal;
            images[1] = selected;
            bottom = top + images[0].getHeight() + 2 * padding;
            right = left + images[0].getWidth();
        } else {
            images = null;
            // Without both images, the box is 10 by 10 plus the padding.
            bottom = top + 10 + 2 * padding;
            right = left + 10;
        }
        this.id = id;
        pressed = false;
        visible = true;
        enabled = true;
    }

    public final void setY(int y) {
        // Keeps the box height when moving it.
        int h = bottom - top;
        top = y - padding;
        bottom = top + h;
    }

    public final void paint() {
        if (visible) {
            // With pulseScale 1, the offset runs from -3 to 3, so the image is drawn between top
            // and top + 6, inside the padded box.
            int offset = (int)(pulseScale * padding
                    * Math.sin(5.0f * Clock.getTime()));
            int drawY = top + padding + offset;
            if (!pressed && images != null && images[0] != null) {
                Draw.drawImage(images[0], left, drawY, 20);
            } else if (pressed && images != null && images[1] != null) {
                Draw.drawImage(images[1], left, drawY, 20);
            }
            if (label != null && label.length() > 0) {
                TextRenderer.drawText(label, (left + right) / 2,
                    (drawY + bottom) / 2, 3, fontIndex);
            }
        }
    }
}
