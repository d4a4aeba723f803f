/*
 * Keeps one MMAPI player for the current track. play builds a looping player only when the track
 * changes, pause and resume stop and restart it, and disable closes it and blocks play and resume
 * until enable.
 */
package unnamed;

import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

/**
 * Looped MIDI music at SoundSettings.volume. Nothing plays while disabled.
 */
public final class MusicPlayer
{
    public Player player = null;
    private String track = null;
    private boolean enabled = true;

    public final void init() {
        player = null;
        track = null;
        enabled = true;
    }

    /**
     * A track already playing, or paused, goes on; another one replaces it.
     */
    public final void play(String path) {
        if (!enabled) {
            return;
        }
        try {
            // track is set last, so a failure while building leaves it null and the next call for
            // that path builds the player again.
            if (player == null || !path.equals(track)) {
                stop();
                player = Manager.createPlayer(getClass().getResourceAsStream(path), "audio/midi");
                player.realize();
                // A loop count of -1 repeats the track without end.
                player.setLoopCount(-1);
                VolumeControl volume = (VolumeControl)player.getControl("VolumeControl");
                if (volume != null) {
                    volume.setLevel(SoundSettings.volume);
                }
                track = path;
            }
            // This also restarts a player that pause left stopped.
            if (player.getState() != Player.STARTED) {
                player.start();
            }
        } catch (Exception ex) {
            Log.log(4, "Music " + path + ": " + ex);
        }
    }

    public final void stop() {
        if (player != null) {
            // close frees the player; pause uses stop instead, which keeps its place for resume.
            player.close();
            player = null;
            track = null;
        }
    }

    public final void pause() {
        try {
            if (player != null) {
                player.stop();
            }
        } catch (Exception ex) {
            Log.log(4, "Music pause: " + ex);
        }
    }

    public final void resume() {
        try {
            if (enabled && player != null) {
                player.start();
            }
        } catch (Exception ex) {
            Log.log(4, "Music resume: " + ex);
        }
    }

    public final void enable() {
        enabled = true;
    }

    /**
     * enable does not restart the music; play must be called again after it.
     */
    public final void disable() {
        enabled = false;
        stop();
    }
}
