/*
 * Keeps round state in static fields and advances it by elapsed milliseconds. update splits a
 * frame into steps of at most 30 ms. Each step ticks the board, ages and recycles particles,
 * splatters and finger trails, scores combos and runs the exit delay that ends in a score screen.
 * updateLayout fits a 480x800 design area to the screen, reset starts a new round, updateAll
 * registers the live objects again, and slice passes a swipe segment to the board.
 */
package unnamed;

public final class GameLogic {
    public static boolean playing = false;
    /**
     * reset sets this to -1, and advance adds time to it only once it is zero or above.
     */
    private static int countdown = -1;
    
    public static float scale = 1.0F;
    public static boolean frozen = false;
    /**
     * Armed only by startExitDelay; delayTimer then counts 2000 ms down inside advance, and
     * exitMode picks the screen shown when it runs out.
     */
    private static boolean delayStarted = false;
    private static int delayTimer = 0;
    private static int exitMode = 0;
    
    public static int frameTicks = 0;
    private static int totalTicks = 0;
    
    public static void updateLayout() {
        float dx = (float)GameMain.screenWidth / 480.0F;
        float dy = (float)GameMain.screenHeight / 800.0F;
        if (dx < dy) {
            dy = dx;
        }
        scale = dy;
        
        // Override: force 0.4 scale
        scale = 0.4F;

        // The scaled area is centred horizontally and aligned to the bottom edge: a 240-wide
        // screen at scale 0.4 gives xOffset (240 - 192) / 2 = 24, and a 400-high one gives yOffset
        // 400 - 320 = 80.
        float xOffset = ((float)GameMain.screenWidth - scale * 480.0F) / 2.0F;
        float yOffset = (float)GameMain.screenHeight - scale * 800.0F;
        RenderQueue.offsetX = xOffset;
        RenderQueue.offsetY = yOffset;
        
        // Called last, after scale and both offsets are in place.
        Board.layout();
    }

    public static void reset() {
        ScoreData.elapsed = 0;
        ScoreData.score = 0;
        ScoreData.label = "0";
        ScoreData.lives = 5;
        ScoreData.multiplier = 0;
        HighScores.lastRank = 0;
        frozen = false;
        totalTicks = 0;
        delayStarted = false;
        delayTimer = 0;
        exitMode = 0;
        frameTicks = 0;
        // A reset always leaves a round playing with no exit delay armed.
        playing = true;
        countdown = -1;
        // Clears the first five board counters, so the array must hold at least five.
        int count = 5;
        for (int i = 0; i < count; i++) {
            Board.counters[i] = 0;
        }
    }

    public static void update(int dt) {
        if (frozen) {
            return;
        }

        frameTicks = dt;
        int sliceSize = 30; // largest step passed to a single sub-update
        int total = frameTicks;
        totalTicks += total;

        // A frame of 30 ms or less is a single step.
        if (total <= sliceSize) {
            advance(total);
            return;
        }

        // Longer frames run one 30 ms step per whole slice, then the remainder: 75 ms gives 30, 30
        // and 15, while 60 ms gives two steps and no remainder.
        int ticks = sliceSize;
        while (ticks <= total) {
            advance(sliceSize);
            ticks += sliceSize;
        }
        ticks = total % sliceSize;
        if (ticks > 0) {
            advance(ticks);
        }
    }

    private static void advance(int dt) {
        if (frozen) {
            return;
        }
        
        ScoreData.elapsed += dt;
        if (countdown >= 0) {
            countdown += dt;
        }
        
        Board.tick(dt);
        
        // Pass 1: Free list
        int count = ObjectPool.freeList.size();
        // Walks backwards so that removeElementAt does not shift elements not yet visited. An
        // expired particle leaves the list and is kept for reuse only while the pool holds fewer
        // than 10.
        for (int i = count - 1; i >= 0; i--) {
            Particle p = (Particle) ObjectPool.freeList.elementAt(i);
            if (p.expired) {
                if (ObjectPool.pool.size() < 10) {
                    ObjectPool.pool.addElement(p);
                }
                ObjectPool.freeList.removeElementAt(i);
                continue;
            }
            p.addAge(dt);
        }
        
        // Pass 2: Splatters
        count = Clock.active.size();
        // Same recycling as particles, also capped at 10 spare splatters.
        for (int i = count - 1; i >= 0; i--) {
            Splatter s = (Splatter) Clock.active.elementAt(i);
            if (s.expired) {
                if (Clock.pool.size() < 10) {
                    Clock.pool.addElement(s);
                }
                Clock.active.removeElementAt(i);
                continue;
            }
            s.addAge(dt);
        }
        
        // Pass 3: Finger trails
        count = TrailPool.active.size();
        // Trails keep up to 50 spare objects before extra expired ones are dropped.
        for (int i = count - 1; i >= 0; i--) {
            FingerTrail trail = (FingerTrail) TrailPool.active.elementAt(i);
            if (trail.expired) {
                if (TrailPool.pool.size() < 50) {
                    TrailPool.pool.addElement(trail);
                }
                TrailPool.active.removeElementAt(i);
                continue;
            }
            trail.addAge(dt);
        }
        
        // Combo scoring
        int combo = Board.comboCount();
        // Three or more in one step score combo * combo - combo, so a combo of 4 adds 12. The
        // current screen is cast to HudScreen, so it must be one while combos can occur.
        boolean isCombo = combo >= 3;
        if (isCombo) {
            System.out.println(new StringBuffer(" COMBO ").append(combo).toString());
            int bonusPoints = combo * combo - combo;
            ScoreData.addBonus(bonusPoints);
            HudScreen hud = (HudScreen)MenuScreen.getCurrentScreen();
            hud.showMultiplier(combo);
        }
        
        // The exit delay counts down only while playing. At zero, both the current and overlay
        // screens are cleared before a score screen is set.
        if (playing && delayStarted) {
            // delayTimer is clamped to 0 once it runs out, so the screen switch happens only once
            // per armed delay.
            if (delayTimer > 0) {
                delayTimer -= dt;
                if (delayTimer <= 0) {
                    delayTimer = 0;
                    MenuScreen.setCurrentScreen(null);
                    MenuScreen.setOverlayScreen(null);
                    if (exitMode >= 0) {
                        MenuScreen.setCurrentScreen(new ScoreScreen());
                    } else if (ScoreData.score > HighScores.scores[0]) {
                        HighScores.addScore(ScoreData.score, GameMain.mainFont.formatText("0"));
                        MenuScreen.setCurrentScreen(new ScoreScreen());
                    } else {
                        HighScores.addScore(ScoreData.score, GameMain.mainFont.formatText("0"));
                        MenuScreen.setCurrentScreen(new ScoreAndHighScoreScreen());
                    }
                }
            }
        }
    }

    public static void startExitDelay(boolean showScore) {
        // Only the first call arms the delay, and later calls do not restart it. showScore is not
        // read.
        if (!delayStarted) {
            delayStarted = true;
            delayTimer = 2000;
            exitMode = -1;
        }
    }

    /**
     * Only while playing: particles are updated in place, and splatters and trails are registered
     * again.
     */
    public static void updateAll() {
        if (playing) {
            Board.register();
            int sparkles = ObjectPool.freeList.size();
            for (int i = 0; i < sparkles; i++) {
                Particle p = (Particle) ObjectPool.freeList.elementAt(i);
                p.update();
            }

            int splatters = Clock.active.size();
            for (int i = 0; i < splatters; i++) {
                Clock.active.elementAt(i);
            }

            for (int i = 0; i < splatters; i++) {
                Splatter s = (Splatter) Clock.active.elementAt(i);
                s.register();
            }

            int fingers = TrailPool.active.size();
            for (int i = 0; i < fingers; i++) {
                FingerTrail f = (FingerTrail) TrailPool.active.elementAt(i);
                f.register();
            }
        }
    }

    public static void slice(int x1, int y1, int x2, int y2) {
        // Prints both endpoints to the console before the board tests the segment.
        System.out.println(new StringBuffer("Check: X=").append(x1).append(" Y=").append(y1).append("    X=").append(x2).append(" Y=").append(y2).toString());
        Board.slice(x1, y1, x2, y2);
    }
}
