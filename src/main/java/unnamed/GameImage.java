/*
 * Wraps an lcdui Image whose reference Board.layout swaps for a rescaled copy, so the width and
 * height read the current image.
 */
package unnamed;

import javax.microedition.lcdui.Image;

/**
 * An lcdui Image as the game draws it.
 */
public final class GameImage
{
    private static int originX = 0;
    private static int originY = 0;

    public Image image;

    public GameImage(Image image) {
        this.image = image;
    }

    public static void setOrigin(int x, int y) {
        originX = x;
        originY = y;
    }

    public final int getWidth() {
        return image.getWidth();
    }

    public final int getHeight() {
        return image.getHeight();
    }
}
