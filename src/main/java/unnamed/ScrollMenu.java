/*
 * Base for vertical lists of 30-pixel text rows, where only the window of rows from firstVisible
 * up to endIndex is shown. Arrow items 100 and 101 sit above and below the list. Rows get ids of
 * 1000 plus their position and are kept in rows as well as in the item list. Key handlers move
 * selectedIndex and slide the window, and each frame advance lays out the window and toggles the
 * arrows. Subclasses supply onItemSelected, which onFireKey calls with the selected row.
 */
package unnamed;

import java.util.Vector;

// Scrollable menu with prev/next arrow navigation
public abstract class ScrollMenu extends MenuScreen {
    private Vector rows = new Vector();
    private int firstVisible = 0;
    private int endIndex = 0;
    private boolean scrollEnabled = true;
    protected int selectedIndex = 0;
    /**
     * Rows per page, which is height divided by 30; a 240-high menu shows 8.
     */
    private int pageSize = 0;

    public ScrollMenu() {
        active = false;
        scrollLimit = height;
        firstVisible = 0;
        selectedIndex = 0;
        endIndex = scrollLimit / 30;
        pageSize = endIndex;
        int upY = y - 30;
        int downY = y + height - 15 + 3;
        // Drops any items already holding the arrow ids before the new arrows are added.
        removeItem(100);
        removeItem(101);
        int arrowX = GameMain.screenWidth / 2 - MenuImages.arrowUp.getWidth() / 2;
        SelectItem up = new SelectItem(arrowX, upY,
            MenuImages.arrowUp, MenuImages.arrowUpSelected, 100);
        up.setOwner(this);
        up.setPulseScale(1.0f);
        addItem(up);
        up.setVisible(true);
        SelectItem down = new SelectItem(arrowX, downY,
            MenuImages.arrowDown, MenuImages.arrowDownSelected, 101);
        down.setOwner(this);
        down.setPulseScale(-1.0f);
        addItem(down);
        down.setVisible(true);
    }

    public final void paintContent() {
    }

    public final void advance(float t) {
        super.advance(t);
        unpressAll();
        MenuItem item = findItem(1000 + selectedIndex);
        if (item != null) {
            item.setSelected(true);
        }
        int size = rows.size();
        for (int i = 0; i < size; i++) {
            ((MenuButton)rows.elementAt(i)).setVisible(false);
        }
        // Centres the rows vertically. With scrollLimit 240 and 5 rows, spaceLeft is 90 and the
        // rows start at y + 45. When rows overflow, the window's row count is used instead, so a
        // full page of 8 starts at y.
        int spaceLeft = scrollLimit - rows.size() * 30;
        if (spaceLeft < 0) {
            spaceLeft = scrollLimit - (endIndex - firstVisible) * 30;
        }
        int startY = spaceLeft / 2 + y;
        for (int i = firstVisible; i < endIndex && i < rows.size(); i++) {
            MenuItem button;
            (button = (MenuButton)rows.elementAt(i)).setVisible(true);
            button.setY(startY + (i - firstVisible) * 30);
        }
        // The up arrow shows only when rows are hidden above, and the down arrow only when rows
        // remain past endIndex.
        if (firstVisible == 0) {
            findItem(100).setVisible(false);
        } else {
            findItem(100).setVisible(true);
        }
        if (endIndex >= rows.size()) {
            findItem(101).setVisible(false);
            return;
        } else {
            findItem(101).setVisible(true);
            return;
        }
    }

    public final void onLoad() {
        scrollY = 0;
        scrollLimit = height;
    }

    public boolean onLeftSoftKey() { return false; }
    public boolean onRightSoftKey() { return false; }

    public abstract void onItemSelected(int itemIndex);

    public final void clearItems() {
        rows.removeAllElements();
        removeDynamicItems(1000);
    }

    public final void addItem(String text) {
        GameImage normal = MenuImages.buttonNormal;
        GameImage selected = MenuImages.buttonSelected;
        // Rows added through this overload are created inactive.
        this.addItemRow(text, normal, selected, normal, false);
    }

    public final void addItem(String text, boolean active) {
        GameImage normal = MenuImages.buttonNormal;
        GameImage selected = MenuImages.buttonSelected;
        this.addItemRow(text, normal, selected, normal, active);
    }

    private void addItemRow(String text, GameImage imgDefault, GameImage imgSelected, GameImage imgFocused, boolean active) {
        // Ids follow insertion order, so row n has id 1000 + n, which matches findItem(1000 +
        // selectedIndex) in advance.
        int id = 1000 + rows.size();
        int x = 0;
        if (imgDefault != null) {
            x = (GameMain.screenWidth - imgDefault.getWidth()) / 2;
        }
        MenuButton btn = new MenuButton(x, 0, imgDefault,
            GameMain.touchScreen ? imgDefault : imgSelected, imgFocused, id);
        btn.setText(text);
        btn.setFontIndex(0);
        btn.setBlinking(active);
        addItem(btn);
        rows.addElement(btn);
    }

    /**
     * Highlighting a row moves the selection to it. Activating arrow 100 or 101 scrolls the same
     * way as the left or right key.
     */
    public boolean activateItem(int id, boolean highlight) {
        if (highlight) {
            MenuItem item = findItem(id);
            unselectAll();
            item.hide(true);
            if (id >= 1000) {
                selectedIndex = id - 1000;
            }
            return true;
        } else if (id == 100) {
            onLeftKey();
            return true;
        } else if (id == 101) {
            onRightKey();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Only calls hide(true) on the up arrow item; the selection does not move.
     */
    public final boolean onUpKey() {
        MenuItem item = findItem(100);
        if (item != null) {
            item.hide(true);
        }
        return true;
    }

    public final boolean onDownKey() {
        MenuItem item = findItem(101);
        if (item != null) {
            item.hide(true);
        }
        return true;
    }

    /**
     * Moves the selection one row back, sliding the window up by one when the selection leaves its
     * top.
     */
    public final boolean onLeftKey() {
        if (scrollEnabled) {
            if (selectedIndex > 0) {
                selectedIndex--;
                if (selectedIndex < firstVisible) {
                    firstVisible--;
                    endIndex--;
                    if (firstVisible < 0) {
                        endIndex += -1 * firstVisible;
                        firstVisible = 0;
                    }
                }
            } else {
                // wrap around to the last item
                selectedIndex = rows.size() - 1;
                // Example: with 12 rows and pageSize 8, this gives selectedIndex 11, endIndex 12
                // and firstVisible 4. With fewer rows than a page, the window starts at 0 and
                // stays a page long.
                endIndex = selectedIndex + 1;
                firstVisible = endIndex - pageSize;
                if (firstVisible < 0) {
                    firstVisible = 0;
                    endIndex = pageSize;
                }
            }
        }
        return true;
    }

    /**
     * Moves the selection one row forward, sliding the window down by one once the selection
     * reaches endIndex.
     */
    public final boolean onRightKey() {
        if (scrollEnabled) {
            int count = rows.size();
            if (selectedIndex < count - 1) {
                selectedIndex++;
                if (selectedIndex >= endIndex) {
                    firstVisible++;
                    endIndex++;
                }
            } else {
                // wrap around to the first item
                firstVisible = 0;
                selectedIndex = 0;
                endIndex = pageSize;
            }
        }
        return true;
    }

    public final boolean onFireKey() {
        if (scrollEnabled && selectedIndex != -1) {
            onItemSelected(selectedIndex);
        }
        return true;
    }
}
