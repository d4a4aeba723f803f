/*
 * Shows wrapped text in a menu region. When the text is taller than the box, it scrolls with up
 * and down arrow items (ids 100 and 101). setText wraps the text to the box width and decides
 * whether scrolling is needed. The up and down keys press the arrows, and advance moves
 * scrollOffset while an arrow is held, hiding the arrow at the end of travel. paintContent draws
 * the lines clipped to the box, centred vertically when there is no scrolling.
 */
package unnamed;

import java.util.Vector;

public class ScrollList extends MenuScreen {
    private Vector lines = new Vector();
    private int totalHeight = 0;
    /**
     * Pixel shift applied to every line: 0 at the top, negative once scrolled down.
     */
    private float scrollOffset = 0.0f;
    private boolean scrollable = false;
    private int fontIndex = 0;
    /**
     * When true, applyLayout leaves the inherited position and size untouched.
     */
    private boolean fixedLayout = false;
    /**
     * Anchor flags: paintContent left-aligns when bit 4 is set, right-aligns when bit 8 is set,
     * and otherwise centres horizontally.
     */
    private int textAnchor = 17;
    private int targetX, targetY, targetWidth, targetHeight;

    private void addScrollButtons() {
        // Old arrows are removed first, since setText can call this again.
        removeItem(100);
        removeItem(101);
        int centerX = (GameMain.screenWidth / 2) - (MenuImages.arrowUp.getWidth() / 2);
        // The up arrow sits one arrow width above the box and the down arrow just below it; both
        // start hidden until advance finds room to scroll.
        int upY = this.y - MenuImages.arrowUp.getWidth();
        SelectItem upButton = new SelectItem(centerX, upY, MenuImages.arrowUp, MenuImages.arrowUpSelected, 100);
        upButton.setOwner(this);
        upButton.setPulseScale(1.0f);
        addItem(upButton);
        upButton.setVisible(false);
        int downY = this.y + this.height;
        SelectItem downButton = new SelectItem(centerX, downY, MenuImages.arrowDown, MenuImages.arrowDownSelected, 101);
        downButton.setOwner(this);
        downButton.setPulseScale(-1.0f);
        addItem(downButton);
        downButton.setVisible(false);
    }

    public ScrollList(int x, int y, int w, int h, boolean scrollable, int fontIndex, boolean fixedLayout, MenuScreen parent) {
        this.scrollable = scrollable;
        setActive(this.scrollable);
        this.fontIndex = fontIndex;
        this.fixedLayout = fixedLayout;
        this.targetX = x;
        this.targetY = y;
        this.targetWidth = w;
        this.targetHeight = h;
        applyLayout();
        if (this.scrollable) {
            addScrollButtons();
        }
        this.parent = parent;
    }

    /**
     * This form keeps fontIndex 0, fixedLayout false and no parent, so its soft keys never finish
     * the list.
     */
    public ScrollList(int x, int y, int w, int h, boolean scrollable) {
        this.scrollable = scrollable;
        setActive(this.scrollable);
        this.targetX = x;
        this.targetY = y;
        this.targetWidth = w;
        this.targetHeight = h;
        applyLayout();
        if (this.scrollable) {
            addScrollButtons();
        }
    }

    private void applyLayout() {
        if (!this.fixedLayout) {
            this.x = this.targetX;
            this.y = this.targetY;
            this.width = this.targetWidth;
            this.height = this.targetHeight;
        }
    }

    public final void advance(float dt) {
        super.advance(dt);
        if (this.scrollable) {
            MenuItem up = findItem(100);
            // The up arrow appears as soon as the text has moved away from the top.
            if (up != null && !up.visible && this.scrollOffset < 0.0f) {
                up.setVisible(true);
            }
            if (!(up == null || !up.enabled || !up.visible || !up.pressed)) {
                // A held up arrow moves the text 60 times dt pixels toward 0 and clamps there; at
                // the top the arrow hides and is released.
                if (this.scrollOffset < 0.0f) {
                    this.scrollOffset += dt * 60.0f;
                    if (this.scrollOffset > 0.0f) {
                        this.scrollOffset = 0.0f;
                    }
                } else {
                    up.setVisible(false);
                    up.setPressed(false);
                }
            }
            // Lowest offset at which the last line is still visible
            int maxScroll = -GameMain.getFont(this.fontIndex).getLineHeight() * (this.lines.size() - (this.height / GameMain.getFont(this.fontIndex).getLineHeight()));
            MenuItem down = findItem(101);
            if (down != null && !down.visible && this.scrollOffset > maxScroll) {
                down.setVisible(true);
            }
            if (down != null && down.enabled && down.visible && down.pressed) {
                if (this.scrollOffset > maxScroll) {
                    this.scrollOffset -= dt * 60.0f;
                    // Overshoot is clamped to maxScroll; once there, the arrow hides and is
                    // released on a later frame.
                    if (this.scrollOffset < maxScroll) {
                        this.scrollOffset = maxScroll;
                        return;
                    }
                } else {
                    down.setVisible(false);
                    down.setPressed(false);
                }
            }
        }
    }

    public final void setText(String text) {
        this.lines = TextRenderer.wrap(text, "+", this.width, this.fontIndex);
        // The last line gets no gap below it, so one gap is subtracted. Text counts as scrollable
        // only when it is taller than the box, and then gets its arrows.
        this.totalHeight = (this.lines.size() * GameMain.getFont(this.fontIndex).getLineHeight()) - GameMain.getFont(this.fontIndex).getLineGap();
        this.scrollable = this.totalHeight > this.height;
        this.active = this.scrollable;
        // Once scrolling is on, the text is wrapped again and its height is recounted without
        // subtracting the gap.
        if (this.scrollable) {
            addScrollButtons();
            this.lines = TextRenderer.wrap(text, "+", this.width, this.fontIndex);
            this.totalHeight = this.lines.size() * GameMain.getFont(this.fontIndex).getLineHeight();
        }
        // New text always starts at the top.
        this.scrollOffset = 0.0f;
    }

    public void prepare() {
    }

    public final void paintContent() {
        int lineY;
        int lineHeight = GameMain.getFont(this.fontIndex).getLineHeight();
        int centerOffset = 0;
        if (!this.scrollable) {
            // Non-scrolling text is centred vertically; for example, 3 lines of 20 in a 100-pixel
            // box start (100 - 60) / 2 = 20 pixels down.
            centerOffset = (this.height - (this.lines.size() * lineHeight)) / 2;
        }
        Draw.setClip(this.x, this.y, this.width, this.height);
        int startX = this.x + (this.width / 2);
        if ((this.textAnchor & 4) > 0) {
            startX = this.x;
        } else if ((this.textAnchor & 8) > 0) {
            startX = this.x + this.width;
        }
        for (int i = 0; i < this.lines.size(); i++) {
            lineY = this.y + (lineHeight * i) + centerOffset + ((int) this.scrollOffset);
            // Lines whose top falls outside the screen are skipped, and the clip trims those
            // partly outside the box.
            if (lineY >= 0 && lineY <= GameMain.screenHeight) {
                TextRenderer.drawText((String) this.lines.elementAt(i), startX, lineY, this.textAnchor, this.fontIndex);
            }
        }
        // Restoring the full-screen clip keeps later drawing from being confined to the box.
        Draw.setClip(0, 0, GameMain.screenWidth, GameMain.screenHeight);
    }

    public boolean onRightSoftKey() {
        // A soft key finishes the list only when its button exists and a parent is set.
        if (findItem(MenuScreen.RIGHT_SOFT_ID) == null || this.parent == null) {
            return false;
        }
        this.finished = true;
        return true;
    }

    public boolean onLeftSoftKey() {
        if (findItem(MenuScreen.LEFT_SOFT_ID) == null || this.parent == null) {
            return false;
        }
        this.finished = true;
        return true;
    }

    public final boolean onFireKey() {
        return onLeftSoftKey();
    }

    /**
     * The key only presses the arrow, and advance does the scrolling on the following frames; the
     * key counts as handled even if the arrow is missing.
     */
    public final boolean onDownKey() {
        if (!this.scrollable) {
            return false;
        }
        MenuItem item = findItem(101);
        if (item != null) {
            item.setPressed(true);
        }
        return true;
    }

    public final boolean onRightKey() {
        // Left and right do nothing, but they count as handled while the text scrolls.
        if (!this.scrollable) {
            return false;
        }
        return true;
    }

    public final boolean onUpKey() {
        if (!this.scrollable) {
            return false;
        }
        MenuItem item = findItem(100);
        if (item != null) {
            item.setPressed(true);
        }
        return true;
    }

    public final boolean onLeftKey() {
        if (!this.scrollable) {
            return false;
        }
        return true;
    }

    public final void resetLayout() {
    }

    public final void onLoad() {
    }

    public final void onEnter() {
        super.onEnter();
    }
}
