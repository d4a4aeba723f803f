/*
 * Sets up one English round for the whole class and resets it before each test. Each test places
 * projectiles in the five slots at design coordinates and plays time itself through Phone.play,
 * mostly in 30 ms steps. Between them the tests cover flight, drag slicing, keypad rows, hit
 * boxes, combo bonuses, lost lives, the fugu's explosion and launch gaps shrinking with elapsed
 * time. Results are read from static state: slot counters, projectile flags, score fields and the
 * pools of splatters, drops and trail points.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A round, with the loop's clock held: the tests play time through the round's own update and
 * slice through the canvas.
 */
public class RoundTest
{
    @BeforeClass
    public static void start() throws Exception {
        // Accepting sound and starting a round once; startRound's play(0) leaves the loop's clock
        // held for every test.
        Phone.start("Glu-Locale: en\n", 240, 320, "memory");
        Phone.key(Phone.LEFT_SOFT);
        Phone.startRound();
    }

    /** Each test begins a fresh round with an empty board. */
    @Before
    public void freshRound() throws Exception {
        // Clears the board and score; a new HudScreen and game state 4 put the game back in a
        // round even after a test has ended one.
        GameLogic.reset();
        MenuScreen.setCurrentScreen(new HudScreen());
        GameMain.gameState = 4;
        Board.comboCount();
    }

    @Test
    public void hudShowsAndFoodFliesUpInsideTheBoardAndFallsBack() throws Exception {
        HudScreen hud = (HudScreen)Phone.screen();
        assertNotNull(hud.findItem(MenuScreen.RIGHT_SOFT_ID));
        assertEquals(0, ScoreData.multiplier);
        // Plays until slot 0 launches, for at most 1.5 s.
        for (int t = 0; t < 1500 && Board.counters[0] == 0; t += 30) {
            Phone.play(30);
        }
        int slot = busySlot();
        Projectile p = Board.projectiles[slot];
        assertTrue(p.kind >= 0 && p.kind <= 5);
        // y grows downward, so the highest point is the smallest y, kept with min.
        float lowest = p.y;
        float highest = p.y;
        while (!p.missed) {
            Phone.play(30);
            assertTrue(p.x >= 0f && p.x <= 480f);
            highest = Math.min(highest, p.y);
        }
        // The flight must rise more than 300 design units above where it was first seen without
        // passing the top edge at 0.
        assertTrue(highest < lowest - 300f && highest > 0f);
        // This screen size gives a scale of 0.4 and food sprites 56 px wide.
        assertEquals(0.4f, GameLogic.scale, 0f);
        assertEquals(56, Projectile.foodSprites[0][0].getWidth());
    }

    @Test
    public void aDragAcrossFoodSlicesItScoresAndLeavesJuiceAndTrail() throws Exception {
        int splatters = Clock.active.size();
        int drops = ObjectPool.freeList.size();
        // Food kind 2 at design 240,500; screenX and screenY give its pixel place, and the drag
        // runs from 40 px above it to 40 below.
        Projectile p = Phone.place(0, 2, 240f, 500f);
        int x = RenderQueue.screenX(p.x);
        int y = RenderQueue.screenY(p.y);
        Phone.drag(x, y - 40, x, y + 40);
        // The log reports the drag start converted back to design units by dividing by the scale.
        assertTrue(Phone.output().indexOf("Check: X=240 Y=" + (int)((y - 40) / GameLogic.scale)) >= 0);
        assertTrue(p.sliced);
        assertEquals(1, ScoreData.score);
        // One slice adds one splatter to Clock.active and five drops to ObjectPool.freeList, and
        // the trail holds more than five points.
        assertEquals(splatters + 1, Clock.active.size());
        assertEquals(drops + 5, ObjectPool.freeList.size());
        assertTrue(TrailPool.active.size() > 5);
        // Within 3.1 s every splatter, drop and trail point has expired.
        Phone.play(3100);
        assertTrue(Clock.active.isEmpty() && ObjectPool.freeList.isEmpty() && TrailPool.active.isEmpty());
    }

    @Test
    public void keypadRowsCutAcrossTheirThirdOfTheScreen() throws Exception {
        // One food in each third of the board height, at y 240, 480 and 720; 51, 52 and 57 each
        // cut just their own third.
        Projectile top = Phone.place(0, 0, 240f, 240f);
        Projectile middle = Phone.place(1, 1, 240f, 480f);
        Projectile bottom = Phone.place(2, 3, 240f, 720f);
        Phone.key(51);
        assertTrue(top.sliced);
        assertFalse(middle.sliced || bottom.sliced);
        Phone.key(52);
        assertTrue(middle.sliced);
        assertFalse(bottom.sliced);
        Phone.key(57);
        assertTrue(bottom.sliced);
        assertEquals(3, ScoreData.score);
    }

    @Test
    public void threeInOneCutIsAComboWithItsBonusAndBadge() throws Exception {
        Phone.place(0, 0, 100f, 480f);
        Phone.place(1, 1, 240f, 480f);
        Phone.place(2, 4, 380f, 480f);
        // 53 cuts all three at y 480 in one stroke: 3 points plus a bonus of 3 x 2 = 6, logged as
        // COMBO 3.
        Phone.key(53);
        Phone.play(30);
        assertTrue(Phone.output().indexOf(" COMBO 3") >= 0);
        assertEquals(3 + 6, ScoreData.score);
        // The HUD shows badge index 0 with its animation timer started.
        assertEquals(new Integer(0), Phone.field(Phone.screen(), "multiplierIndex"));
        assertEquals(new Integer(1), Phone.field(Phone.screen(), "animTimer"));
    }

    @Test
    public void comboBonusIsNTimesNMinusOneFromThreeOn() throws Exception {
        // The bonus is n x (n - 1) from three cuts on and 0 below: 3 gives 6, 4 gives 12, 5 gives
        // 20.
        int[] expected = { 0, 0, 0, 6, 12, 20 };
        for (int n = 2; n <= 5; n++) {
            GameLogic.reset();
            for (int i = 0; i < n; i++) {
                // Slots spread from x 50 to 410, so the full-width cut at y 480 hits all n.
                Phone.place(i, 0, 50f + i * 90f, 480f);
            }
            GameLogic.slice(0, 480, 480, 480);
            Phone.play(30);
            assertEquals(n + expected[n], ScoreData.score);
        }
    }

    @Test
    public void sliceHitsOnEachEdgeAndMissesInsideOrOutside() throws Exception {
        Projectile p = Phone.place(0, 0, 240f, 400f);
        // The box spans 171.25..308.75 in x and 331.25..468.75 in y.
        assertTrue(p.sliceHits(200, 300, 200, 350));
        // A segment only has to cross the box: from x 290 to 330 it leaves past the right edge at
        // 308.75.
        assertTrue(p.sliceHits(290, 400, 330, 400));
        assertTrue(p.sliceHits(200, 450, 200, 500));
        assertTrue(p.sliceHits(150, 400, 190, 400));
        assertTrue(p.sliceHits(100, 400, 400, 400));
        // This segment lies wholly inside the box yet misses, so a hit needs an edge crossing.
        assertFalse(p.sliceHits(200, 380, 260, 420));
        assertFalse(p.sliceHits(100, 300, 160, 300));
        // From 150 to 170 stops just short of the left edge at 171.25.
        assertFalse(p.sliceHits(150, 400, 170, 400));
        assertFalse(p.sliceHits(0, 0, 480, 0));
        // Relaunching slot 0 as kind 5 gives a wider box, reaching the 150..160 segment that kind
        // 0 missed.
        Phone.place(0, 5, 240f, 400f);
        assertTrue(p.sliceHits(150, 400, 160, 400));
    }

    @Test
    public void unslicedFoodFallingCostsALifeAndTheFifthEndsTheRoundTwoSecondsLater() throws Exception {
        for (int lost = 1; lost <= 5; lost++) {
            // Each pass drops an unsliced food, a sliced one and a fugu; only the unsliced one
            // costs a life and adds 1 to the multiplier.
            Projectile p = falling(0, 1);
            falling(1, 2).sliced = true;
            falling(2, 5);
            Phone.play(30);
            assertTrue(p.missed);
            assertEquals(lost, ScoreData.multiplier);
            assertEquals(5 - lost, ScoreData.lives);
        }
        // After the fifth loss the HUD still shows at 1960 ms; 60 ms more passes two seconds and
        // leaves it, with lives and multiplier held at 0 and 5.
        Phone.play(1960);
        assertTrue(Phone.screen() instanceof HudScreen);
        falling(0, 1);
        Phone.play(60);
        assertEquals(0, ScoreData.lives);
        assertEquals(5, ScoreData.multiplier);
        assertTrue(Phone.screen() instanceof ScoreScreen || Phone.screen() instanceof ScoreAndHighScoreScreen);
    }

    @Test
    public void slicingTheFuguExplodesAndEndsTheRoundTwoSecondsLater() throws Exception {
        Projectile fugu = Phone.place(0, 5, 240f, 480f);
        // 54 cuts the fugu in the middle row: no points, and the explosion's start time is set.
        Phone.key(54);
        assertTrue(fugu.sliced);
        assertEquals(0, ScoreData.score);
        assertTrue(((Long)Phone.field(Effects.class, "startTime")).longValue() > 0L);
        // 1980 ms is just short of the two-second delay, so the HUD is still shown.
        Phone.play(1980);
        assertTrue(Phone.screen() instanceof HudScreen);
        GameLogic.startExitDelay(true);
        Phone.play(30);
        assertFalse(Phone.screen() instanceof HudScreen);
    }

    @Test
    public void launchesComeFasterAsTheLevelRises() throws Exception {
        // At 0, 60 s and 120 s the gap is 1500, 1000 and 500 ms within 60; at 600 s it stays at
        // 500.
        assertEquals(1500, launchGap(0), 60);
        assertEquals(1000, launchGap(60000), 60);
        assertEquals(500, launchGap(120000), 60);
        assertEquals(500, launchGap(600000), 60);
    }

    /** Time between two launches once the round has run for elapsed ms. */
    private static int launchGap(int elapsed) throws Exception {
        GameLogic.reset();
        // Set after reset, so the launches follow the level for this elapsed time.
        ScoreData.elapsed = elapsed;
        int[] launched = new int[2];
        int count = 0;
        // Steps of 10 ms, up to 5 s, noting the time each slot goes from empty to busy; the gap is
        // between the first two launches.
        for (int t = 0; count < 2 && t < 5000; t += 10) {
            boolean[] before = new boolean[5];
            for (int i = 0; i < 5; i++) {
                before[i] = Board.counters[i] != 0;
            }
            Phone.play(10);
            for (int i = 0; i < 5; i++) {
                if (!before[i] && Board.counters[i] != 0 && count < 2) {
                    launched[count++] = t;
                }
            }
        }
        return launched[1] - launched[0];
    }

    /** A projectile of this kind in slot i, about to fall below the board. */
    private static Projectile falling(int i, int kind) {
        Projectile p = Phone.place(i, kind, 240f, 900f);
        p.elapsedMs = 5000;
        return p;
    }

    private static int busySlot() {
        for (int i = 0; i < 5; i++) {
            if (Board.counters[i] != 0) {
                return i;
            }
        }
        // fail throws, so the return below is never reached.
        fail("nothing flies");
        return -1;
    }
}
