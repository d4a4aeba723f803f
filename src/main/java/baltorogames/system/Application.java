package baltorogames.system;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Draw;
import unnamed.GameCanvasScreen;
import unnamed.GameMain;

/**
 * The MIDlet: creates the canvas, loads the game and runs its loop on a thread of its own.
 */
public class Application extends MIDlet implements Runnable
{
    public static GameCanvasScreen instance = null;
    private static Application midlet = null;

    public Application() {
        midlet = this;
    }

    public static Application getInstance() {
        return midlet;
    }

    /**
     * The application property, or def when the descriptor has none.
     */
    public final String getProperty(String key, String def) {
        String value = getAppProperty(key);
        return value != null ? value : def;
    }

    public final boolean getProperty(String key, boolean def) {
        String value = getAppProperty(key);
        return value != null ? value.trim().equals("true") : def;
    }

    protected void startApp() {
        if (instance != null) {
            GameMain.init();
            return;
        }
        instance = new GameCanvasScreen();
        Draw.setGraphics(instance.canvasGraphics());
        // As gameLoop sets them: the shorter side is the width.
        GameMain.screenWidth = Math.min(instance.screenWidth(), instance.screenHeight());
        GameMain.screenHeight = Math.max(instance.screenWidth(), instance.screenHeight());
        Display.getDisplay(this).setCurrent(instance);
        GameMain.loadApp();
        GameMain.init();
        new Thread(this).start();
    }

    // One frame every 40 ms until the game clears ready.
    public void run() {
        while (GameMain.ready) {
            long start = System.currentTimeMillis();
            GameMain.gameLoop();
            long wait = 40L - (System.currentTimeMillis() - start);
            try {
                Thread.sleep(wait > 1L ? wait : 1L);
            } catch (InterruptedException ex) {
                break;
            }
        }
        GameMain.releaseResources();
        notifyDestroyed();
    }

    protected void pauseApp() {
        GameMain.setSuspended();
    }

    protected void destroyApp(boolean unconditional) {
        GameMain.releaseResources();
    }
}
