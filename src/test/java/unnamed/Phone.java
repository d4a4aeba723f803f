package unnamed;

import baltorogames.system.Application;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintStream;

import org.microemu.app.Headless;

/**
 * Starts the game's MIDlet in MicroEmulator's Headless launcher, in this JVM, and works its canvas
 * as the phone does. One start a JVM: each test class runs in a JVM of its own.
 */
public final class Phone
{
    public static final int LEFT_SOFT = -6;
    public static final int RIGHT_SOFT = -7;
    public static final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public static GameCanvasScreen canvas;

    /**
     * Starts with the given extra JAD lines on a width x height screen; rms is "memory" or "file".
     */
    public static void start(String jadLines, int width, int height, String rms) throws Exception {
        File jad = File.createTempFile("game", ".jad");
        FileWriter writer = new FileWriter(jad);
        writer.write("MIDlet-1: Game, , baltorogames.system.Application\nMIDlet-Name: Game\n"
            + "MIDlet-Vendor: Test\nMIDlet-Version: 1.0.0\n" + jadLines);
        writer.close();
        System.setOut(new PrintStream(new TeeStream(System.out), true));
        Headless.main(new String[] { "--propertiesjad", jad.getPath(), "--resizableDevice", "" + width, "" + height,
            "--rms", rms, "--appclassloader", "system", "baltorogames.system.Application" });
        for (int i = 0; i < 200 && (Application.instance == null || MenuScreen.getCurrentScreen() == null); i++) {
            Thread.sleep(50);
        }
        canvas = Application.instance;
        frames(4);
    }

    public static MenuScreen screen() {
        return MenuScreen.getCurrentScreen();
    }

    public static String text(String key) {
        return GameMain.texts.getText(TextIds.language, key);
    }

    /** Waits about n frames of the game loop. */
    public static void frames(int n) throws InterruptedException {
        Thread.sleep(n * 50L);
    }

    /** Waits until the loop has taken every key and pointer event, then two frames more. */
    public static void settle() throws Exception {
        for (int i = 0; i < 400 && (EventQueue.pollKey(false) != null || !((java.util.Vector)field(EventQueue.class, "pointers")).isEmpty()); i++) {
            Thread.sleep(10);
        }
        frames(2);
    }

    public static void key(int code) throws Exception {
        canvas.keyPressed(code);
        settle();
        canvas.keyReleased(code);
        settle();
    }

    public static void tap(int x, int y) throws Exception {
        canvas.pointerPressed(x, y);
        settle();
        canvas.pointerReleased(x, y);
        settle();
    }

    /** Taps the middle of the item with this id on the current screen. */
    public static void tapItem(int id) throws Exception {
        MenuItem item = screen().findItem(id);
        tap((item.left + item.right) / 2, (item.top + item.bottom) / 2);
    }

    /** A drag in one frame: press, one move, release. */
    public static void drag(int x1, int y1, int x2, int y2) throws Exception {
        canvas.pointerPressed(x1, y1);
        canvas.pointerDragged(x2, y2);
        canvas.pointerReleased(x2, y2);
        settle();
    }

    /**
     * Holds the loop's clock, as while the phone hides the game (keys and taps still arrive), and
     * plays ms of the round through its own update, in its 30 ms steps.
     */
    public static void play(int ms) throws Exception {
        if (!GameMain.suspended) {
            GameMain.setSuspended();
            settle();
        }
        GameLogic.update(ms);
    }

    /** From the title or a menu, through the main menu's Play, into a round. */
    public static void startRound() throws Exception {
        if (screen() instanceof TitleScreen) {
            key(53);
        }
        tapItem(1000);
        play(0);
    }

    /** Puts a projectile of this kind in slot i at design point x, y, just launched. */
    public static Projectile place(int i, int kind, float x, float y) {
        Projectile p = Board.projectiles[i];
        p.launch(kind);
        p.x = x;
        p.y = y;
        Board.counters[i] = 1;
        return p;
    }

    /** A private field of the game's object or class, for what its screen only draws. */
    public static Object field(Object of, String name) throws Exception {
        Class type = of instanceof Class ? (Class)of : of.getClass();
        while (true) {
            try {
                java.lang.reflect.Field f = type.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(of instanceof Class ? null : of);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
            }
        }
    }

    public static String output() {
        return out.toString();
    }

    private static final class TeeStream extends java.io.OutputStream
    {
        private final PrintStream console;

        TeeStream(PrintStream console) {
            this.console = console;
        }

        public void write(int b) {
            console.write(b);
            synchronized (out) {
                out.write(b);
            }
        }
    }
}
