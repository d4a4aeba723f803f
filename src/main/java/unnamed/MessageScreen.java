/*
 * Full-screen message that wraps its text into lines once, at construction. It loads a numbered
 * sequence of frame images from a path prefix and falls back to frame 0 alone if any frame fails.
 * Painting centres the lines vertically with the first frame drawn below them. OK and Cancel
 * buttons are added, but no key handlers are overridden.
 */
package unnamed;

import java.util.Vector;

public class MessageScreen extends TiledScreen
{
    private Vector lines = new Vector();
    private GameImage icon;
    private GameImage[] frames;
    private int frameIndex = 0;

    public MessageScreen(String title, String text, int offset,
            String imagePrefix, int frameCount) {
        this.showTiles = false;
        this.showLogo = false;
        // Set after the base constructor has already run resetLayout; the empty override keeps
        // these full-screen values through every render.
        this.width = GameMain.screenWidth;
        this.height = GameMain.screenHeight;
        this.lines = TextRenderer.wrap(text, "+", this.width, 0);
        addButtons(MenuImages.okButton, MenuImages.okButtonSelected,
                MenuImages.cancelButton, MenuImages.cancelButtonSelected);
        this.frames = new GameImage[frameCount];
        // A load exception ends the loop silently, leaving the remaining slots null.
        try {
            for (int i = 0; i < frameCount; i++) {
                this.frames[i] = ImageLoader.loadImage(
                    imagePrefix + i + ".png");
            }
        } catch (Exception ex) {}
        boolean ok = true;
        for (int i = 0; i < frameCount; i++) {
            if (this.frames[i] == null) { ok = false; break; }
        }
        // Fall back to the first frame only when any frame is missing.
        if (!ok) {
            this.frames = new GameImage[1];
            // If frame 0 also fails, frames[0] stays null and paintContent draws no icon.
            this.frames[0] = ImageLoader.loadImage(imagePrefix + 0 + ".png");
        }
    }

    public final void resetLayout() {}

    /**
     * Only turns the border off; no background tiles are drawn here.
     */
    public final void prepare() {
        this.showBorder = false;
    }

    public void paintContent() {
        if (this.frames != null) {
            // Always shows the first frame.
            this.icon = this.frames[0];
        }
        int lineHeight = GameMain.mainFont.getLineHeight();
        // For example, 3 lines at 16 pixels plus a 40-pixel icon on a 320-pixel screen gives total
        // 88 and startY 116. The lines go at 116, 132 and 148, and the icon at 164. Anchor 17 is
        // TOP|HCENTER.
        int totalHeight = lineHeight * this.lines.size()
                + (this.icon != null ? this.icon.getHeight() : 0);
        int startY = (this.height - totalHeight) / 2;
        int y = 0;
        for (int i = 0; i < this.lines.size(); i++) {
            y = 0 + i * lineHeight + startY;
            TextRenderer.drawText((String)this.lines.elementAt(i),
                this.width >> 1, y, 17, 0);
        }
        if (this.icon != null) {
            y += lineHeight;
            Draw.drawImage(this.icon, this.width >> 1, y, 17);
        }
    }
}
