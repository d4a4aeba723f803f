/*
 * Plays one round and works the pause menu in order: pause and resume, restart, help, hiding and
 * showing the app, then quitting to the title. Setup passes the sound menu and the title, taps
 * Play and lets ten frames run. Tests compare snapshots of score, lives and projectile positions
 * to tell a held round from a running one. Around moments that must be seen still, they hold the
 * loop's clock with setSuspended and later clear suspended by hand.
 */
package unnamed;

import static org.junit.Assert.*;

import baltorogames.system.Application;

import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

/**
 * One round with the loop running, paused and resumed in order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class PauseTest
{
    @BeforeClass
    public static void start() throws Exception {
        // The English locale skips the language menu; left soft answers sound, 53 leaves the title
        // and row 1000 is Play.
        Phone.start("Glu-Locale: en\n", 240, 320, "memory");
        Phone.key(Phone.LEFT_SOFT);
        Phone.key(53);
        Phone.tapItem(1000);
        Phone.frames(10);
    }

    @Test
    public void a_pauseStopsTheRoundAndResumeGoesOnWithIt() throws Exception {
        assertTrue(Phone.screen() instanceof HudScreen);
        Phone.key(Phone.RIGHT_SOFT);
        assertTrue(Phone.screen() instanceof PauseMenu);
        // Two frames let the last step finish before the snapshot, so twenty more frames must
        // leave it unchanged.
        Phone.frames(2);
        String before = state();
        Phone.frames(20);
        assertEquals(before, state());
        // The loop's clock is held while resume is tapped, so the round is seen as it comes back.
        GameMain.setSuspended();
        Phone.tapItem(1000);
        assertTrue(Phone.screen() instanceof HudScreen);
        assertEquals(before, state());
        // Clearing suspended lets the clock run again, so six frames later the round must have
        // moved.
        GameMain.suspended = false;
        Phone.frames(6);
        assertFalse(before.equals(state()));
        // The round's right soft item pauses again, leaving the pause menu for the next test.
        Phone.tapItem(MenuScreen.RIGHT_SOFT_ID);
        assertTrue(Phone.screen() instanceof PauseMenu);
    }

    @Test
    public void b_restartCancelReturnsAndOkStartsAFreshRound() throws Exception {
        // A bonus before restarting gives the fresh round a score to reset.
        ScoreData.addBonus(4);
        Phone.tapItem(1001);
        MenuScreen abort = Phone.screen();
        assertTrue(abort instanceof AbortGameScreen);
        // The restart dialog has both soft keys; only ten characters of its header are compared,
        // since wrapping may break the rest.
        assertTrue(abort.findItem(MenuScreen.LEFT_SOFT_ID) != null && abort.findItem(MenuScreen.RIGHT_SOFT_ID) != null);
        assertEquals(Phone.text("ABORT_GAME_TEXT").substring(0, 10), ((String)((java.util.Vector)Phone.field(abort, "lines")).elementAt(0)).substring(0, 10));
        // Right soft cancels back to pause; then row 1001 reopens the dialog and left soft
        // confirms, with the clock held so the new round is checked before anything launches.
        Phone.key(Phone.RIGHT_SOFT);
        assertTrue(Phone.screen() instanceof PauseMenu);
        Phone.tapItem(1001);
        GameMain.setSuspended();
        Phone.key(Phone.LEFT_SOFT);
        assertTrue(Phone.screen() instanceof HudScreen);
        assertEquals(0, ScoreData.score);
        assertEquals(0, ScoreData.multiplier);
        // A fresh round has zero in every one of the five slot counters and is not frozen.
        assertEquals("[0, 0, 0, 0, 0]", java.util.Arrays.toString(Board.counters));
        assertFalse(GameLogic.frozen);
        GameMain.suspended = false;
        // Resumes the clock and pauses again, so the next test starts on the pause menu.
        Phone.key(Phone.RIGHT_SOFT);
    }

    @Test
    public void c_helpFromPauseReturnsToPause() throws Exception {
        // Row 1002 is help, and back from it returns to pause.
        Phone.tapItem(1002);
        assertTrue(Phone.screen() instanceof HelpMenu);
        Phone.key(Phone.RIGHT_SOFT);
        assertTrue(Phone.screen() instanceof PauseMenu);
    }

    @Test
    public void d_hidingTheGamePausesItAndItsMusicUntilItShowsAgain() throws Exception {
        // Row 1000 resumes, and the round's music is playing again.
        Phone.tapItem(1000);
        assertEquals(Player.STARTED, GameMain.music.player.getState());
        MIDletAccess midlet = MIDletBridge.getMIDletAccess(Application.getInstance());
        // Follows the emulator's order: hideNotify then pauseApp on hiding, startApp then
        // showNotify on showing.
        Phone.canvas.hideNotify();
        midlet.pauseApp();
        Phone.settle();
        // Hiding suspends the game, moves it to the pause menu and stops the music. Showing it
        // again clears suspended and restarts the music but stays on the pause menu.
        assertTrue(GameMain.suspended);
        assertTrue(Phone.screen() instanceof PauseMenu);
        assertFalse(GameMain.music.player.getState() == Player.STARTED);
        midlet.startApp();
        Phone.canvas.showNotify();
        Phone.settle();
        assertFalse(GameMain.suspended);
        assertEquals(Player.STARTED, GameMain.music.player.getState());
        assertTrue(Phone.screen() instanceof PauseMenu);
    }

    @Test
    public void e_quitCancelReturnsAndOkGoesToTheTitleAndItsMusic() throws Exception {
        // Row 1003 is quit, which first asks with the TID_SURE_QUIT text.
        Phone.tapItem(1003);
        MenuScreen quit = Phone.screen();
        assertTrue(quit instanceof QuitDialog);
        assertEquals(Phone.text("TID_SURE_QUIT").substring(0, 10), ((String)((java.util.Vector)Phone.field(quit, "lines")).elementAt(0)).substring(0, 10));
        Phone.key(Phone.RIGHT_SOFT);
        assertTrue(Phone.screen() instanceof PauseMenu);
        Phone.tapItem(1003);
        Phone.key(Phone.LEFT_SOFT);
        assertTrue(Phone.screen() instanceof TitleScreen);
        // Confirming sets game state 3 and switches the music to the main menu track, playing.
        assertEquals(3, GameMain.gameState);
        assertEquals("/mainmenu.mid", Phone.field(GameMain.music, "track"));
        assertEquals(Player.STARTED, GameMain.music.player.getState());
    }

    /** What a frame shows of the round: score, lives and where each flying thing is. */
    private static String state() {
        // A slot whose counter is 0 shows "-", so empty slots compare equal whatever position they
        // last had.
        StringBuffer s = new StringBuffer(ScoreData.score + " " + ScoreData.lives);
        for (int i = 0; i < 5; i++) {
            s.append(" ").append(Board.counters[i] == 0 ? "-" : Board.projectiles[i].x + "," + Board.projectiles[i].y);
        }
        return s.toString();
    }
}
