/*
 * Base for menu screens that keep a list of MenuItems and turn key and pointer events into
 * soft-key and navigation hooks. One static current screen receives onEnter and an initial advance
 * when installed. render draws background, layout and content, then the items; the current screen
 * also draws its two soft buttons. Handlers signal completion by setting finished, which onEnter
 * and resetFinished clear.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

public abstract class MenuScreen
{
    // === Item ids of the soft buttons ===
    public static int LEFT_SOFT_ID = 1;
    /**
     * Ids reserved for the soft buttons. addButtons replaces items with these ids,
     * handlePointerEvent routes them to the soft-key handlers, and render skips them when the
     * screen is not current.
     */
    public static int RIGHT_SOFT_ID = 2;

    // === State ===
    public boolean enabled = true;
    /**
     * Accumulated by advance; getTimer exposes it.
     */
    private float timer = 0.0f;
    public boolean finished = false;

    // === Layout ===
    protected int areaX, areaY, areaWidth, areaHeight, x, y, width, height, offsetX, offsetY;
    // Scroll position and limit of the screen's content.
    protected int scrollY, scrollLimit;

    // === UI ===
    protected boolean active = false;
    /**
     * Subclasses close themselves on the right soft key only when this is set.
     */
    protected MenuScreen parent = null;
    /**
     * MenuItems in insertion order; the constructor creates it, so items can be added from
     * subclass constructors.
     */
    private Vector items = null;
    private boolean paused = false;

    // === Static ===
    private static MenuScreen currentScreen = null;
    private static MenuScreen overlayScreen = null;

    // === Public ===
    public int defaultHeight = 160;

    // === Hooks ===
    public abstract void prepare();
    public void onLoad() {}

    public void onHide() {}

    /**
     * Installs the screen, then calls onEnter and advance(0) on it. Passing null clears the
     * current screen with no callbacks. The previous screen receives no hook here.
     */
    public static void setCurrentScreen(MenuScreen screen) {
        currentScreen = screen;
        if (screen != null) {
            currentScreen.onEnter();
            currentScreen.advance(0.0f);
        }
    }

    public static MenuScreen getCurrentScreen() {
        return currentScreen;
    }

    public static void setOverlayScreen(MenuScreen screen) {
        overlayScreen = screen;
    }

    public static MenuScreen getOverlayScreen() {
        return overlayScreen;
    }

    public final void resetFinished() {
        finished = false;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final float getTimer() {
        return timer;
    }

    public final boolean isFinished() {
        return finished;
    }

    // === Item Management ===

    protected final void addItem(MenuItem item) {
        // No duplicate check; with repeated ids, findItem and removeItem act on the first match.
        items.addElement(item);
    }

    protected final MenuItem findItem(int id) {
        for (int i = 0, count = items.size(); i < count; i++) {
            MenuItem item = (MenuItem)items.elementAt(i);
            if (item.getId() == id) return item;
        }
        return null;
    }

    protected final boolean removeItem(int id) {
        for (int i = 0, count = items.size(); i < count; i++) {
            MenuItem item = (MenuItem)items.elementAt(i);
            if (item.getId() == id) {
                items.removeElementAt(i);
                return true;
            }
        }
        return false;
    }

    /**
     * Walks backwards so removals do not shift unvisited elements. For example, ids [1, 1000,
     * 1001, 2] become [1, 2]. It always returns true.
     */
    protected final boolean removeDynamicItems(int flag) {
        for (int i = items.size() - 1; i >= 0; i--) {
            MenuItem item = (MenuItem)items.elementAt(i);
            if (item.getId() >= 1000) {
                items.removeElementAt(i);
            }
        }
        return true;
    }

    /**
     * The first item containing the point wins, so earlier-added items take priority where items
     * overlap.
     */
    private MenuItem findItemAt(int px, int py) {
        for (int i = 0, count = items.size(); i < count; i++) {
            MenuItem item = (MenuItem)items.elementAt(i);
            if (item.contains(px, py)) return item;
        }
        return null;
    }

    protected final void unselectAll() {
        for (int i = 0, count = items.size(); i < count; i++) {
            MenuItem item = (MenuItem)items.elementAt(i);
            item.setSelected(false);
        }
    }

    protected final void unpressAll() {
        for (int i = 0, count = items.size(); i < count; i++) {
            MenuItem item = (MenuItem)items.elementAt(i);
            item.setPressed(false);
        }
    }

    // === Parent ===

    public final void setParent(MenuScreen parent) {
        this.parent = parent;
    }

    public final MenuScreen getParent() {
        return parent;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    // === Buttons ===

    // Soft buttons are anchored to the bottom-left and bottom-right corners.
    public void addButtons(GameImage leftNormal, GameImage leftPressed,
                           GameImage rightNormal, GameImage rightPressed) {
        // Removing first makes repeated calls replace the button rather than add a second one. A
        // null normal image leaves that side without a button.
        removeItem(LEFT_SOFT_ID);
        if (leftNormal != null) {
            int btnW = leftNormal.getWidth();
            int btnH = leftNormal.getHeight();
            int btnX = 0;
            // The button's bottom edge sits on the screen's bottom edge.
            int btnY = GameMain.screenHeight - btnH;
            addItem(new MenuItem(btnX, btnY, leftNormal, leftPressed, leftNormal, LEFT_SOFT_ID));
        }

        removeItem(RIGHT_SOFT_ID);
        if (rightNormal != null) {
            int btnW = rightNormal.getWidth();
            int btnH = rightNormal.getHeight();
            // Right-aligned: on a 240-pixel screen, a 60-pixel button goes at x = 180.
            int btnX = GameMain.screenWidth - btnW;
            int btnY = GameMain.screenHeight - btnH;
            addItem(new MenuItem(btnX, btnY, rightNormal, rightPressed, rightNormal, RIGHT_SOFT_ID));
        }
    }

    public abstract void paintContent();

    // === Input ===

    public void onEnter() {
        // Clearing finished lets a screen object be entered again after it has completed.
        finished = false;
        unselectAll();
    }

    /**
     * Clears all selection first, then selects and presses the left soft button. Returns false
     * when the screen has no left button.
     */
    public final boolean activateLeftItem() {
        MenuItem item = findItem(LEFT_SOFT_ID);
        unselectAll();
        if (item != null) {
            item.setSelected(true);
            item.setPressed(true);
            return true;
        }
        return false;
    }

    public final boolean activateRightItem() {
        MenuItem item = findItem(RIGHT_SOFT_ID);
        unselectAll();
        if (item != null) {
            item.setSelected(true);
            item.setPressed(true);
            return true;
        }
        return false;
    }

    public boolean onCenterKey() {
        return activateLeftItem();
    }

    public boolean onUpKey() {
        return false;
    }

    public boolean onDownKey() {
        return false;
    }

    public boolean onLeftSoftKey() {
        return false;
    }

    public boolean onRightSoftKey() {
        return false;
    }

    /**
     * Only with adjacent set does it select and press the item; the id must belong to an existing
     * item. With adjacent false it returns false, which becomes the release result for non-soft
     * items in handlePointerEvent.
     */
    public boolean activateItem(int id, boolean adjacent) {
        if (adjacent) {
            MenuItem item = findItem(id);
            unselectAll();
            item.setSelected(true);
            item.setPressed(true);
            return true;
        }
        return false;
    }

    public boolean onLeftKey() {
        return false;
    }

    public boolean onRightKey() {
        return false;
    }

    public boolean onFireKey() {
        return onLeftSoftKey();
    }

    /**
     * When event.pressed is set, a key only highlights or navigates. Otherwise the selection is
     * cleared and the matching action handler runs. Key 5 reaches onCenterKey in the first case
     * and onFireKey in the second.
     */
    public boolean handleKeyEvent(GeometryUtil event) {
        System.out.println("UISCREEN keyEvent: " + event.keyCode);
        // Keys 2 and 8 call onLeftKey and onRightKey on release, but onUpKey and onDownKey on
        // press. Keys 4 and 6 are reported unhandled in both cases.
        if (!event.pressed) {
            unselectAll();
            if (event.keyCode == GameMain.softKeyLeft) return onLeftSoftKey();
            if (event.keyCode == GameMain.softKeyRight) return onRightSoftKey();
            if (event.keyCode == Canvas.KEY_NUM5) return onFireKey();
            if (event.keyCode == Canvas.KEY_NUM2) return onLeftKey();
            if (event.keyCode == Canvas.KEY_NUM8) return onRightKey();
            if (event.keyCode == Canvas.KEY_NUM4) return false;
            if (event.keyCode == Canvas.KEY_NUM6) return false;
            return false;
        } else {
            if (event.keyCode == GameMain.softKeyLeft) return activateLeftItem();
            if (event.keyCode == GameMain.softKeyRight) return activateRightItem();
            if (event.keyCode == Canvas.KEY_NUM5) return onCenterKey();
            if (event.keyCode == Canvas.KEY_NUM4) return false;
            if (event.keyCode == Canvas.KEY_NUM6) return false;
            if (event.keyCode == Canvas.KEY_NUM8) return onDownKey();
            if (event.keyCode == Canvas.KEY_NUM2) return onUpKey();
            return false;
        }
    }

    /**
     * Type 1 is treated as the press: it selects and presses the item under the point. Any other
     * type acts only if the item under the point is still selected or pressed. Pressing one item
     * and releasing over another therefore does nothing, because activateItem cleared the first
     * selection.
     */
    public boolean handlePointerEvent(PointerEvent event) {
        if (event.type == 1) {
            MenuItem item = findItemAt(event.x, event.y);
            if (item != null) {
                activateItem(item.getId(), true);
                return true;
            }
            return false;
        } else {
            MenuItem item = findItemAt(event.x, event.y);
            if (item != null && (item.isSelected() || item.isPressed())) {
                unselectAll();
                int id = item.getId();
                if (id == LEFT_SOFT_ID) return onLeftSoftKey();
                if (id == RIGHT_SOFT_ID) return onRightSoftKey();
                return activateItem(id, false);
            }
            return false;
        }
    }

    // === Loop ===

    // Only the current screen paints its soft buttons.
    public final void render() {
        // Order matters: the background comes first and the items last, so buttons draw on top.
        // resetLayout restores x, y, width and height before each paintContent.
        prepare();
        resetLayout();
        paintContent();
        MenuScreen screen = this;
        if (MenuScreen.currentScreen == screen) {
            Draw.setClip(0, 0, GameMain.screenWidth, GameMain.screenHeight);
            for (int i = 0, count = screen.items.size(); i < count; i++) {
                ((MenuItem)screen.items.elementAt(i)).paint();
            }
        } else {
            // The clip is reset to the full screen so buttons outside the content area are not cut
            // off.
            Draw.setClip(0, 0, GameMain.screenWidth, GameMain.screenHeight);
            for (int i = 0, count = screen.items.size(); i < count; i++) {
                MenuItem item = (MenuItem)screen.items.elementAt(i);
                if (item != null && item.getId() != LEFT_SOFT_ID && item.getId() != RIGHT_SOFT_ID) {
                    item.paint();
                }
            }
        }
    }

    public void advance(float dt) {
        // Subclass overrides must call super to keep the timer running.
        timer += dt;
    }

    // === Init ===

    public MenuScreen() {
        this.finished = false;
        this.parent = null;
        this.items = new Vector();
        // Runs resetLayout during construction, so subclass overrides execute before subclass
        // field initializers.
        resetLayout();
    }

    // Full-width area ending 40 pixels above the bottom edge.
    public void resetLayout() {
        // For example, a 320-pixel-high screen with the default height 160 gives top = 120, so the
        // area spans y 120 to 280.
        int top = GameMain.screenHeight - 40 - defaultHeight;
        x = 0;
        y = top;
        width = GameMain.screenWidth;
        height = defaultHeight;
    }
}
