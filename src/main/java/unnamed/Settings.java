package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * The sound settings, kept in their own record store as HighScores keeps the scores.
 */
public final class Settings
{
    public static void load() {
        RecordStorage store = RecordStorage.openForRead("Settings");
        try {
            DataInputStream in = store.getInput();
            if (in != null && in.available() > 0) {
                SoundSettings.volume = in.readInt();
            }
        } catch (IOException e) {
            // A short record leaves the volume as it was.
        }
        store.close();
    }

    public static void unload() {
        RecordStorage store = RecordStorage.openForWrite("Settings");
        try {
            store.getOutput().writeInt(SoundSettings.volume);
        } catch (IOException e) {
            return;
        }
        store.close();
    }
}
