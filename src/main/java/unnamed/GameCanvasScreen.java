package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class GameCanvasScreen extends GameCanvas {

	public boolean initialized = true, visible = true;
	public static boolean paused = false;

	public GameCanvasScreen() {
		// Passing false keeps key events flowing to the normal key callbacks instead of
		// suppressing them.
		super(false);
		setFullScreenMode(false);
		setFullScreenMode(true);
		GameMain.loadingStarted = hasPointerEvents();
		GameMain.loadingStarted = true;
	}

	protected void hideNotify() {
        visible = false;
        if( GameMain.gameState != 3 && MenuScreen.getCurrentScreen()!=null ) {
            MenuScreen.getCurrentScreen().onShow();
        }
        GameMain.setSuspended();
        if( GameMain.music!=null ) GameMain.music.pause();
        paused = true;
	}

	protected void showNotify() {
		visible = true;
        // initialized is true only until the first showNotify ends, so the first show never
        // resumes music; it is also left paused while gameState is 4.
        if( GameMain.music!=null && !initialized && GameMain.gameState != 4) {
            GameMain.music.resume();
        }
        GameMain.resume();

		initialized = false;
	}
	
    public final int screenHeight() {
		return this.getHeight();
	}

    public final int screenWidth() {
		return this.getWidth();
	}

	public final Graphics canvasGraphics() {
        return getGraphics();
    }

    public final void flushBuffer() {
        super.flushGraphics();
    }

	public int getGameAction(int i) {
		return super.getGameAction(i);
	}

	public boolean isShown() {
		return super.isShown();
	}

}
