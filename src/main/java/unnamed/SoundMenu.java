/*
 * Asks whether to play sound. The left soft key enables music, restoring the default volume if it
 * was 0; the right soft key disables music and zeroes the volume. Both then show the title. Fire
 * counts as No, and the centre key activates the left item. The screen paints a black background
 * with the sound icon centred.
 */
package unnamed;

public final class SoundMenu extends MessageScreen {
    private GameImage soundIcon = null;

    public SoundMenu(String title, String message, int state, String option, int transitionType, long duration) {
        super(title, message, state, option, 1);
        // Sound stays off until the player chooses to enable it.
        TextIds.soundOn = false;
        this.soundIcon = ImageLoader.loadImage("/menu/sound_ico_1.png");
    }

    public final boolean onLeftSoftKey() {
        GameMain.music.enable();
        if (SoundSettings.volume == 0) {
            SoundSettings.volume = SoundSettings.defaultVolume;
        }
        TextIds.soundOn = true;
        showNextScreen();
        return true;
    }

    public final boolean onRightSoftKey() {
        GameMain.music.disable();
        if (SoundSettings.volume != 0) {
            SoundSettings.volume = 0;
        }
        TextIds.soundOn = false;
        showNextScreen();
        return true;
    }

    public final boolean onCenterKey() {
        return activateLeftItem();
    }

    public final boolean onFireKey() {
        return onRightSoftKey();
    }

    private static void showNextScreen() {
        GameMain.showTitle();
    }

    public final void paintContent() {
        Draw.setColor(0);
        Draw.fillScreen(0, 0, GameMain.screenWidth, GameMain.screenHeight);
        if (this.soundIcon != null) {
            Draw.drawImage(this.soundIcon, GameMain.screenWidth / 2, GameMain.screenHeight / 2, 3);
        }
    }
}
