package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class GameCanvasScreen extends GameCanvas {

	public boolean firstShow = true, visible = true;
	public static boolean paused = false;

	public GameCanvasScreen() {
		// Passing false keeps key events flowing to the normal key callbacks instead of
		// suppressing them.
		super(false);
		setFullScreenMode(false);
		setFullScreenMode(true);
		GameMain.touchScreen = hasPointerEvents();
		GameMain.touchScreen = true;
	}

	protected void hideNotify() {
        visible = false;
        if( GameMain.gameState != 3 && MenuScreen.getCurrentScreen()!=null ) {
            MenuScreen.getCurrentScreen().onHide();
        }
        GameMain.setSuspended();
        if( GameMain.music!=null ) GameMain.music.pause();
        paused = true;
	}

	protected void showNotify() {
		visible = true;
        // firstShow is true only until the first showNotify ends, so the first show never
        // resumes music; it is also left paused while gameState is 4.
        if( GameMain.music!=null && !firstShow && GameMain.gameState != 4) {
            GameMain.music.resume();
        }
        GameMain.resume();

		firstShow = false;
	}
	
    public final int screenHeight() {
		return this.getHeight();
	}

    public final int screenWidth() {
		return this.getWidth();
	}

	// A new size brings a new off-screen buffer: draw into it from now on.
	protected void sizeChanged(int w, int h) {
		Draw.setGraphics(getGraphics());
	}

	public final Graphics canvasGraphics() {
        return getGraphics();
    }

    public final void flushBuffer() {
        super.flushGraphics();
    }

	protected void keyPressed(int keyCode) {
		EventQueue.addKey(new GeometryUtil(menuKey(keyCode), true));
	}

	protected void keyReleased(int keyCode) {
		EventQueue.addKey(new GeometryUtil(menuKey(keyCode), false));
	}

	protected void pointerPressed(int x, int y) {
		EventQueue.addPointer(new PointerEvent(1, x, y));
	}

	protected void pointerDragged(int x, int y) {
		EventQueue.addPointer(new PointerEvent(2, x, y));
	}

	protected void pointerReleased(int x, int y) {
		EventQueue.addPointer(new PointerEvent(3, x, y));
	}

	/**
	 * Digits and soft keys pass as they are; the arrow and fire keys become the keypad digits the
	 * menus read (2, 8, 4, 6, 5).
	 */
	private int menuKey(int keyCode) {
		if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9 || keyCode == GameMain.softKeyLeft || keyCode == GameMain.softKeyRight) {
			return keyCode;
		}
		switch (getGameAction(keyCode)) {
		case UP:
			return KEY_NUM2;
		case DOWN:
			return KEY_NUM8;
		case LEFT:
			return KEY_NUM4;
		case RIGHT:
			return KEY_NUM6;
		case FIRE:
			return KEY_NUM5;
		}
		return keyCode;
	}

	public int getGameAction(int i) {
		return super.getGameAction(i);
	}

	public boolean isShown() {
		return super.isShown();
	}

}
