package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Image;

public final class ImageLoader
{
    /**
     * Null when the resource is missing or unreadable.
     */
    public static GameImage loadImage(String path) {
        try {
            return loadImage(path, true);
        } catch (IOException ex) {
            return null;
        }
    }

    /**
     * With mustExist true a missing resource throws instead of giving null.
     */
    public static GameImage loadImage(String path, boolean mustExist) throws IOException {
        try {
            return new GameImage(Image.createImage(path));
        } catch (IOException ex) {
            if (mustExist) {
                throw ex;
            }
            return null;
        }
    }
}
