/*
 * Plays a round to a score of 2 with file-backed record stores under a temporary home, with sound
 * declined, then exits. It then starts the game again in a fresh class loader and reads its static
 * fields by reflection, checking that the game is ready, that the high score came back and that
 * the volume is still 0.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.StringTokenizer;
import java.util.Vector;

import org.junit.Test;

/**
 * Scores and the sound setting kept on disk across two starts. The second start runs in a class
 * loader of its own, so the game and the emulator begin afresh as on a new start of the phone.
 */
public class PersistenceTest
{
    @Test
    public void scoresAndSoundOffLastAcrossAnExitAndANewStart() throws Exception {
        // The temp file is deleted and made a directory; as user.home it keeps these stores apart
        // from other runs.
        File home = File.createTempFile("home", "");
        home.delete();
        home.mkdirs();
        System.setProperty("user.home", home.getPath());
        Phone.start("Glu-Locale: en\n", 240, 320, "file");
        // Right soft declines sound, so volume 0 must come back after the new start.
        Phone.key(Phone.RIGHT_SOFT);
        Phone.startRound();
        // Two foods sit in the middle row and kind 5, the fugu, near the top. 53 cuts the middle
        // row for 2 points and 50 is expected to reach the fugu; the 2100 ms played then pass the
        // two-second end delay to the score screen.
        Phone.place(0, 0, 100f, 480f);
        Phone.place(1, 1, 380f, 480f);
        Phone.place(2, 5, 240f, 240f);
        Phone.key(53);
        Phone.key(50);
        Phone.play(2100);
        assertTrue(Phone.screen() instanceof ScoreScreen);
        // Clearing suspended lets the loop run menus again; right soft, 53 and row 1004 lead back
        // through the title to Exit.
        GameMain.suspended = false;
        Phone.key(Phone.RIGHT_SOFT);
        Phone.key(53);
        Phone.tapItem(1004);
        Phone.frames(4);
        assertFalse(GameMain.ready);

        // Rebuilds the class path as URLs for a loader whose parent is the platform loader, so
        // game and emulator classes load anew instead of from the running loader.
        Vector urls = new Vector();
        StringTokenizer path = new StringTokenizer(System.getProperty("java.class.path"), File.pathSeparator);
        while (path.hasMoreTokens()) {
            urls.addElement(new File(path.nextToken()).toURI().toURL());
        }
        URL[] list = new URL[urls.size()];
        urls.copyInto(list);
        ClassLoader fresh = new URLClassLoader(list, ClassLoader.getPlatformClassLoader());
        // The context loader is set so lookups through it find the fresh classes.
        Thread.currentThread().setContextClassLoader(fresh);
        // Phone.start is called by reflection, because the freshly loaded Phone is a different
        // class from the one this test links against.
        fresh.loadClass("unnamed.Phone").getMethod("start", new Class[] { String.class, int.class, int.class, String.class })
            .invoke(null, new Object[] { "Glu-Locale: en\n", new Integer(240), new Integer(320), "file" });
        assertEquals(Boolean.TRUE, staticField(fresh, "GameMain", "ready"));
        int[] scores = (int[])staticField(fresh, "HighScores", "scores");
        // The score of 2 is first in the table and the next entry is still 0.
        assertEquals(2, scores[0]);
        assertEquals(0, scores[1]);
        assertEquals(new Integer(0), staticField(fresh, "SoundSettings", "volume"));
    }

    private static Object staticField(ClassLoader loader, String className, String name) throws Exception {
        // Reads a private static field of the class as that loader defines it.
        Field f = loader.loadClass("unnamed." + className).getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }
}
