/*
 * Loads the game and bridges each frame to GameLogic. load prepares high scores, the preloader and
 * the seed table. runLoadStep walks a staged sequence one step per call, and startRound installs
 * the HUD and sets gameState to 4. After that, tick and render forward to GameLogic, while
 * handleEvent turns pointer presses and drags into slice segments fed to both GameLogic and
 * DragInput. restartLoad rewinds the sequence so it can run again.
 */
package unnamed;

import java.io.DataInputStream;

public final class EngineLoader extends AppData {
    private DataInputStream input = null;
    /**
     * Load-sequence position from 0 to 4; once it reaches 4, further runLoadStep calls change
     * nothing and just return 1.
     */
    private int loadStep = 0;
    /**
     * Previous and latest pointer positions in screen pixels; -1 in all four means no drag is in
     * progress.
     */
    private int prevX = -1;
    private int prevY = -1;
    private int lastX = -1;
    private int lastY = -1;

    public final int load() {
        HighScores.resetScores();
        HighScores.load();
        Preloader.prepare();
        SeedTable.initTable();
        SeedTable.setSeed((int) System.currentTimeMillis() % 1000);
        return 1;
    }

    /**
     * Clearing loadStep makes the next runLoadStep calls start the load sequence again from step 0.
     */
    public final int restartLoad() {
        RenderQueue.reset();
        this.input = null;
        this.loadStep = 0;
        return 1;
    }

    // Runs one loading step per call
    public final int runLoadStep(String name) {
        try {
            // Steps 0 and 1 only advance the counter, so the layout update and the reset happen on
            // the third and fourth calls.
            if (this.loadStep == 0) {
                this.loadStep = 1;
            } else if (this.loadStep == 1) {
                this.loadStep = 2;
            } else if (this.loadStep == 2) {
                GameLogic.updateLayout();
                this.loadStep = 3;
            } else if (this.loadStep == 3) {
                GameLogic.reset();
                this.loadStep = 4;
            }
            return 1;
        } catch (Exception e) {
            Log.log(16, "Engine " + name + " loading error!!!");
            return 0;
        }
    }

    public final int startRound() {
        MenuScreen.setOverlayScreen(new HudScreen());
        GameMain.gameState = 4;
        GameMain.playGameMusic();
        return 1;
    }

    public final void tick(long delta) {
        GameLogic.update((int) delta);
    }

    public final void render() {
        GameLogic.updateAll();
    }

    public final void handleEvent(PointerEvent event) {
        // Type 1 is a press, as GameCanvasScreen queues it: both points start at the touch
        // position, giving a zero-length segment.
        if (event.type == 1) {
            this.prevX = event.x;
            this.prevY = event.y;
            this.lastX = event.x;
            this.lastY = event.y;
            DragInput.setSegment(this.prevX, this.prevY, this.lastX, this.lastY);
        } else if (event.type == 2) {
            // Screen points become logic coordinates by subtracting RenderQueue.offsetX/offsetY and
            // dividing by GameLogic.scale, e.g. offset 10 and scale 2 turn x=50 into 20.
            GameLogic.slice((int) ((this.lastX - RenderQueue.offsetX) / GameLogic.scale), (int) ((this.lastY - RenderQueue.offsetY) / GameLogic.scale), (int) ((event.x - RenderQueue.offsetX) / GameLogic.scale), (int) ((event.y - RenderQueue.offsetY) / GameLogic.scale));
            // The window shifts after slicing, so the next drag event cuts from this point onward.
            this.prevX = this.lastX;
            this.prevY = this.lastY;
            this.lastX = event.x;
            this.lastY = event.y;
            DragInput.setSegment(this.prevX, this.prevY, this.lastX, this.lastY);
        } else {
            // Any other type, such as a release (3), clears the drag.
            this.lastY = -1;
            this.lastX = -1;
            this.prevY = -1;
            this.prevX = -1;
        }
    }
}
