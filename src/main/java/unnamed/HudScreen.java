/*
 * In-game overlay that draws the score, a row of five multiplier pips and a timed multiplier badge
 * each frame through prepare. It also maps keypad digits to slices for devices without touch. A
 * press on 1–3, 4–6 or 7–9 sends a horizontal cut across one row of a 3×3 grid of screen points to
 * GameLogic.slice and DragInput. The right soft key, and onHide, put a PauseMenu over this screen
 * and mark it finished. showMultiplier starts the badge, and prepare advances its timer and ends
 * it.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;

public final class HudScreen extends MenuScreen {
    private GameImage coinSprite = null;
    private GameImage[] upSprites = null;
    private GameImage[] multiplierSprites = null;
    /**
     * Index into multiplierSprites, set by showMultiplier as level minus 3.
     */
    private int multiplierIndex = 0;
    /**
     * Zero means no badge. Any positive value means the badge is shown, and the value counts up by
     * frame ticks until it passes 1000.
     */
    private int animTimer = 0;
    /**
     * Reset per digit group on key release; not read elsewhere in this class.
     */
    private int[] slotCooldown = new int[9];
    /**
     * slotX and slotY hold a 3×3 grid of screen points that serve as the ends of keypad cuts.
     */
    private int[] slotX = new int[9];
    private int[] slotY = new int[9];

    public HudScreen() {
        enabled = false;
        coinSprite = ImageLoader.loadImage("/menu/coin.png");
        multiplierSprites = new GameImage[3];
        multiplierSprites[0] = ImageLoader.loadImage("/menu/x3.png");
        multiplierSprites[1] = ImageLoader.loadImage("/menu/x4.png");
        multiplierSprites[2] = ImageLoader.loadImage("/menu/x5.png");
        upSprites = new GameImage[2];
        upSprites[0] = ImageLoader.loadImage("/menu/up_empty.png");
        upSprites[1] = ImageLoader.loadImage("/menu/up_full.png");

        if (GameMain.touchScreen) {
            String tapText = GameMain.texts.getText(TextIds.language, "TID_START_TAP");
            TextRenderer.wrap(tapText, "", GameMain.screenWidth * 9 / 10, 0);
        } else {
            String pressText = GameMain.texts.getText(TextIds.language, "TID_START_PRESS_N");
            TextRenderer.wrap(pressText, "", GameMain.screenWidth * 9 / 10, 0);
        }

        for (int i = 0; i < 9; i++) {
            slotCooldown[i] = 0;
        }
        // Columns sit at one sixth, one half and five sixths of the width, and rows at 3, 6 and 9
        // tenths of the height. On a 240×320 screen that gives x 40, 120, 200 and y 96, 192, 288.
        slotX[0] = 1 * GameMain.screenWidth / 6;
        slotY[0] = 3 * GameMain.screenHeight / 10;
        slotX[1] = 2 * GameMain.screenWidth / 4;
        slotY[1] = 3 * GameMain.screenHeight / 10;
        slotX[2] = 5 * GameMain.screenWidth / 6;
        slotY[2] = 3 * GameMain.screenHeight / 10;
        slotX[3] = 1 * GameMain.screenWidth / 6;
        slotY[3] = 6 * GameMain.screenHeight / 10;
        slotX[4] = 2 * GameMain.screenWidth / 4;
        slotY[4] = 6 * GameMain.screenHeight / 10;
        slotX[5] = 5 * GameMain.screenWidth / 6;
        slotY[5] = 6 * GameMain.screenHeight / 10;
        slotX[6] = 1 * GameMain.screenWidth / 6;
        slotY[6] = 9 * GameMain.screenHeight / 10;
        slotX[7] = 2 * GameMain.screenWidth / 4;
        slotY[7] = 9 * GameMain.screenHeight / 10;
        slotX[8] = 5 * GameMain.screenWidth / 6;
        slotY[8] = 9 * GameMain.screenHeight / 10;
        animTimer = 0;
        // Only the right side gets a button, the pause image, and onRightSoftKey handles it.
        addButtons(null, null, MenuImages.pauseButton, MenuImages.pauseButton);
    }

    /**
     * Draws the HUD: the coin and the formatted ScoreData.score at top left, then five pips placed
     * from the right edge leftward.
     */
    public final void prepare() {
        Draw.drawImage(coinSprite, 1, 1, 20);
        TextRenderer.drawText(GameMain.mainFont.formatNumber(ScoreData.score),
            3 + coinSprite.getWidth(), 1 + coinSprite.getHeight() / 2, 6, 0);
        // Pips are spaced by the empty pip's width, so both pip images are laid out at that width.
        int slotW = upSprites[0].getWidth();
        int which;
        // The rightmost pip lights only at multiplier 5, the next at 4 or more, then 3 or more,
        // then 2 or more, and the leftmost at any positive multiplier. At multiplier 3 the three
        // leftmost pips are lit.
        if (ScoreData.multiplier == 5) {
            which = 1;
        } else {
            which = 0;
        }
        Draw.drawImage(upSprites[which], GameMain.screenWidth - 1, 1, 24);
        if (ScoreData.multiplier >= 4) {
            which = 1;
        } else {
            which = 0;
        }
        Draw.drawImage(upSprites[which], GameMain.screenWidth - 1 - slotW, 1, 24);
        if (ScoreData.multiplier >= 3) {
            which = 1;
        } else {
            which = 0;
        }
        Draw.drawImage(upSprites[which], GameMain.screenWidth - 1 - 2 * slotW, 1, 24);
        if (ScoreData.multiplier >= 2) {
            which = 1;
        } else {
            which = 0;
        }
        Draw.drawImage(upSprites[which], GameMain.screenWidth - 1 - 3 * slotW, 1, 24);
        if (ScoreData.multiplier > 0) {
            which = 1;
        } else {
            which = 0;
        }
        Draw.drawImage(upSprites[which], GameMain.screenWidth - 1 - 4 * slotW, 1, 24);
        // The badge is centred horizontally just below the pip row. With frameTicks of 50 per
        // frame it shows for about 20 frames, until the timer passes 1000 and resets to 0.
        if (animTimer > 0) {
            GameImage zoom = multiplierSprites[multiplierIndex];
            int zX = GameMain.screenWidth / 2;
            int zY = upSprites[0].getHeight();
            Draw.drawImage(zoom, zX, zY, 17);
            animTimer += GameLogic.frameTicks;
            if (animTimer > 1000) {
                animTimer = 0;
            }
        }
    }

    public final void paintContent() {
    }

    public final void advance(float dt) {
    }

    /**
     * Level 3, 4 or 5 selects the x3, x4 or x5 sprite. Setting the timer to 1 rather than 0 is
     * what makes prepare start drawing.
     */
    public final void showMultiplier(int level) {
        multiplierIndex = level - 3;
        animTimer = 1;
    }

    public final void onHide() {
        MenuScreen.setOverlayScreen(new PauseMenu());
        MenuScreen.getOverlayScreen().setParent(this);
        // Setting finished after the overlay is installed hands control to the pause menu, with
        // this HUD as the parent it returns to.
        finished = true;
    }

    public final boolean onRightSoftKey() {
        MenuScreen.setOverlayScreen(new PauseMenu());
        MenuScreen.getOverlayScreen().setParent(this);
        finished = true;
        return true;
    }

    public final boolean onFireKey() { return false; }
    public final boolean onUpKey() { return false; }
    public final boolean onLeftKey() { return false; }
    public final boolean onDownKey() { return false; }
    public final boolean onRightKey() { return false; }

    public final boolean handleKeyEvent(GeometryUtil event) {
        System.out.println("HUD SCREEN keyEvent: " + event.keyCode);
        // With event.pressed false, soft keys go to their handlers. Digit groups 1-3, 4-6 and 7-9
        // reset slotCooldown 0, 1 and 2.
        if (!event.pressed) {
            unselectAll();
            if (event.keyCode == GameMain.softKeyLeft) {
                return onLeftSoftKey();
            }
            if (event.keyCode == GameMain.softKeyRight) {
                return onRightSoftKey();
            }
            if (event.keyCode == Canvas.KEY_NUM1 || event.keyCode == Canvas.KEY_NUM2 || event.keyCode == Canvas.KEY_NUM3) {
                slotCooldown[0] = 0;
                return true;
            }
            if (event.keyCode == Canvas.KEY_NUM4 || event.keyCode == Canvas.KEY_NUM5 || event.keyCode == Canvas.KEY_NUM6) {
                slotCooldown[1] = 0;
                return true;
            }
            if (event.keyCode == Canvas.KEY_NUM7 || event.keyCode == Canvas.KEY_NUM8 || event.keyCode == Canvas.KEY_NUM9) {
                slotCooldown[2] = 0;
                return true;
            }
            return false;
        } else if (event.keyCode == GameMain.softKeyLeft) {
            return activateLeftItem();
        } else {
            if (event.keyCode == GameMain.softKeyRight) {
                return activateRightItem();
            }
            // Number keys simulate a horizontal cut across one row of the screen.
            if (event.keyCode == Canvas.KEY_NUM1 || event.keyCode == Canvas.KEY_NUM2 || event.keyCode == Canvas.KEY_NUM3) {
                System.out.println("1 2 3 cut..........");
                // slice takes game coordinates, obtained by removing the render offset and
                // dividing by scale. DragInput gets raw screen coordinates.
                GameLogic.slice(
                    (int)((slotX[0] - RenderQueue.offsetX) / GameLogic.scale),
                    (int)((slotY[0] - RenderQueue.offsetY) / GameLogic.scale),
                    (int)((slotX[2] - RenderQueue.offsetX) / GameLogic.scale),
                    (int)((slotY[2] - RenderQueue.offsetY) / GameLogic.scale));
                // The cut runs from the left point to the right point of the top row.
                DragInput.setSegment(slotX[0], slotY[0], slotX[2], slotY[2]);
                return true;
            }
            if (event.keyCode == Canvas.KEY_NUM4 || event.keyCode == Canvas.KEY_NUM5 || event.keyCode == Canvas.KEY_NUM6) {
                System.out.println("1 2 3 cut..........");
                GameLogic.slice(
                    (int)((slotX[3] - RenderQueue.offsetX) / GameLogic.scale),
                    (int)((slotY[3] - RenderQueue.offsetY) / GameLogic.scale),
                    (int)((slotX[5] - RenderQueue.offsetX) / GameLogic.scale),
                    (int)((slotY[5] - RenderQueue.offsetY) / GameLogic.scale));
                DragInput.setSegment(slotX[3], slotY[3], slotX[5], slotY[5]);
                return true;
            }
            if (event.keyCode == Canvas.KEY_NUM7 || event.keyCode == Canvas.KEY_NUM8 || event.keyCode == Canvas.KEY_NUM9) {
                System.out.println("1 2 3 cut..........");
                GameLogic.slice(
                    (int)((slotX[6] - RenderQueue.offsetX) / GameLogic.scale),
                    (int)((slotY[6] - RenderQueue.offsetY) / GameLogic.scale),
                    (int)((slotX[8] - RenderQueue.offsetX) / GameLogic.scale),
                    (int)((slotY[8] - RenderQueue.offsetY) / GameLogic.scale));
                DragInput.setSegment(slotX[6], slotY[6], slotX[8], slotY[8]);
                return true;
            }
            return false;
        }
    }

    /**
     * Returns false on every path. When the base class declines the item and it is not focused,
     * any selection is cleared.
     */
    public final boolean activateItem(int index, boolean focus) {
        if (super.activateItem(index, focus)) {
            return false;
        }
        if (!focus) {
            unselectAll();
        }
        return false;
    }
}
