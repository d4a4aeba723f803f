/*
 * Drives the game through a phone harness to check how a finished round reaches its score screen
 * and how the high score table orders, trims, stores and reloads entries. The tests run in name
 * order and share one started phone and one stored table, so each relies on the scores left by the
 * tests before it: rounds end with 3, then 1, then 2. endRoundWith sets a round's score, and
 * assertFreshRound checks that the next round has begun.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * Rounds that end, their score screens and the high score table, in order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ScoresTest
{
    @BeforeClass
    public static void start() throws Exception {
        Phone.start("Glu-Locale: en\n", 240, 320, "memory");
        Phone.key(Phone.LEFT_SOFT);
        Phone.startRound();
    }

    @Test
    public void a_aNewBestEndsOnScoreScreenAndOkStartsAFreshRound() throws Exception {
        // The table is still empty, so a score of 3 is a new best and gets the plain score screen
        // with the new high score header.
        endRoundWith(3);
        MenuScreen screen = Phone.screen();
        assertTrue(screen instanceof ScoreScreen);
        assertEquals(Phone.text("TID_SCORE_NEW") + " " + Phone.text("TID_SCORE_HISCORE"), Phone.field(screen, "headerText"));
        assertEquals("3", Phone.field(screen, "scoreText"));
        assertEquals(Phone.text("TID_RETRY") + "?", Phone.field(screen, "retryText"));
        Phone.key(Phone.LEFT_SOFT);
        assertFreshRound();
    }

    @Test
    public void b_aLowerScoreEndsOnScoreAndHighScoreScreenAndFiveStartsAFreshRound() throws Exception {
        // A score of 1 is below the stored 3, so the combined screen shows both values.
        endRoundWith(1);
        MenuScreen screen = Phone.screen();
        assertTrue(screen instanceof ScoreAndHighScoreScreen);
        assertEquals("1", Phone.field(screen, "scoreValue"));
        assertEquals("3", Phone.field(screen, "hiScoreValue"));
        Phone.key(53);
        assertFreshRound();
    }

    @Test
    public void c_cancelGoesToTheTitleAndTheTableListsTheScoresHighestFirst() throws Exception {
        endRoundWith(2);
        Phone.key(Phone.RIGHT_SOFT);
        assertTrue(Phone.screen() instanceof TitleScreen);
        Phone.key(53);
        Phone.tapItem(1001);
        // After the first three tests the table holds 3, 2 and 1 from highest to lowest, and the
        // fourth row is blank.
        String[] rows = (String[])Phone.field(Phone.screen(), "scoreLines");
        assertEquals("1. 3", rows[0]);
        assertEquals("2. 2", rows[1]);
        assertEquals("3. 1", rows[2]);
        assertEquals("4. ---", rows[3]);
    }

    @Test
    public void d_scoresKeepOrderTiesGoBelowAndTheTenthDropsOff() {
        HighScores.resetScores();
        // Twelve scores go in, so 0 and 1 fall off the ten rows. Tied scores keep their arrival
        // order: the 7 from p5 stays above the one from p6, and the 5 from p0 stays above the one
        // from p2.
        int[] added = { 5, 9, 5, 0, 12, 7, 7, 3, 1, 2, 8, 4 };
        for (int i = 0; i < added.length; i++) {
            HighScores.addScore(added[i], "p" + i);
        }
        assertEquals("[12, 9, 8, 7, 7, 5, 5, 4, 3, 2]", java.util.Arrays.toString(HighScores.scores));
        assertEquals("p5", HighScores.playerNames[3]);
        assertEquals("p6", HighScores.playerNames[4]);
        assertEquals("p0", HighScores.playerNames[5]);
        // The new 2 ties the last row and goes below it, so it drops off and p9 keeps the tenth
        // row.
        HighScores.addScore(2, "late");
        assertEquals(2, HighScores.scores[9]);
        assertEquals("p9", HighScores.playerNames[9]);
    }

    @Test
    public void e_anEmptyOrShortRecordLeavesABlankTable() throws Exception {
        HighScores.save();
        RecordStore store = RecordStore.openRecordStore("UserCareer", false);
        byte[] whole = store.getRecord(1);
        store.closeRecordStore();
        // The stored record is cut to empty, to three bytes and to two bytes short of full, and
        // each of these loads as a blank table.
        int[] lengths = { 0, 3, whole.length - 2 };
        for (int i = 0; i < lengths.length; i++) {
            store = RecordStore.openRecordStore("UserCareer", false);
            store.setRecord(1, whole, 0, lengths[i]);
            store.closeRecordStore();
            HighScores.load();
            assertEquals("[0, 0, 0, 0, 0, 0, 0, 0, 0, 0]", java.util.Arrays.toString(HighScores.scores));
            assertEquals("---", HighScores.playerNames[0]);
        }
        Phone.key(Phone.RIGHT_SOFT);
        // Reopening the table checks that the screen shows the reloaded blank data.
        Phone.tapItem(1001);
        assertEquals("1. ---", ((String[])Phone.field(Phone.screen(), "scoreLines"))[0]);
    }

    /** Slices n food one cut each, then the fugu, and lets the two seconds pass. */
    private static void endRoundWith(int n) throws Exception {
        for (int i = 0; i < n; i++) {
            Phone.place(i, i, 240f, 720f);
            Phone.key(55);
            Phone.play(30);
        }
        Phone.place(4, 5, 240f, 240f);
        Phone.key(49);
        Phone.play(2100);
        GameMain.suspended = false;
        Phone.settle();
    }

    private static void assertFreshRound() throws Exception {
        assertTrue(Phone.screen() instanceof HudScreen);
        assertEquals(4, GameMain.gameState);
        assertEquals(0, ScoreData.score);
        // A fresh round also restarts the music on this track.
        assertEquals("/galaxy_3.mid", Phone.field(GameMain.music, "track"));
        Phone.play(0);
    }
}
