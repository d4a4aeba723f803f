/*
 * Keeps a ten-entry score table with player names in static fields, along with credits, a last
 * rank and three bonus counters, and stores them all in the record store named "UserCareer". load
 * must run before save does anything. It resets to defaults, marks the data loaded, then
 * overwrites the fields from the record if the record holds data. save writes the fields in the
 * same order load reads them: credits, ten scores, ten UTF names, lastRank, then bonusA, bonusB
 * and bonusC. addScore keeps the table sorted from highest to lowest.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class HighScores {
    private static int credits = 0;
    public static int[] scores = new int[10];
    public static String[] playerNames = new String[10];
    public static int lastRank = 0;
    private static int bonusA = 1;
    private static int bonusB = 1;
    private static int bonusC = 1;
    /**
     * Only load sets this. save returns early while it is false, so defaults never overwrite a
     * stored record that has not been read.
     */
    private static boolean loaded = false;

    public static void resetScores() {
        credits = 0;
        scores = new int[10];
        for (int i = 0; i < 10; i++) {
            scores[i] = 0;
        }
        playerNames = new String[10];
        for (int i = 0; i < 10; i++) {
            playerNames[i] = "---";
        }
        lastRank = 0;
        bonusA = 1;
        bonusB = 1;
        bonusC = 1;
    }

    /**
     * Inserts at the first slot whose score is strictly lower, shifts the rest down one and drops
     * the old tenth entry. Example: with scores 50, 40, 30 and a new 40, insertAt is 2, so the new
     * entry lands after the existing 40. A score that is not above any stored score, such as 0 on
     * a fresh table, is not inserted.
     */
    public static void addScore(int score, String name) {
        int insertAt = -1;
        for (int i = 0; i < 10; i++) {
            if (scores[i] < score) {
                insertAt = i;
                break;
            }
        }
        if (insertAt >= 0) {
            // Runs from index 8 downward so each entry is copied before it is overwritten; the
            // entry at index 9 is the one lost.
            for (int j = 9 - 1; j >= insertAt; j--) {
                scores[j + 1] = scores[j];
                playerNames[j + 1] = playerNames[j];
            }
            scores[insertAt] = score;
            playerNames[insertAt] = name;
        }
    }

    public static void load() {
        resetScores();
        loaded = true;
        RecordStorage store = RecordStorage.openForRead("UserCareer");
        if (store == null) {
            return;
        }
        try {
            DataInputStream in = store.getInput();
            // An empty record leaves the reset defaults in place.
            if (in != null && in.available() > 0) {
                credits = in.readInt();
                scores = new int[10];
                for (int i = 0; i < 10; i++) {
                    scores[i] = in.readInt();
                }
                playerNames = new String[10];
                for (int i = 0; i < 10; i++) {
                    playerNames[i] = in.readUTF();
                }
                lastRank = in.readInt();
                bonusA = in.readInt();
                bonusB = in.readInt();
                bonusC = in.readInt();
            }
            store.close();
            return;
        } catch (Exception e) {
            resetScores();
            store.close();
            return;
        }
    }

    public static void save() {
        if (!loaded) {
            return;
        }
        // playerNames[0] is null only if the arrays were never filled, and writeUTF needs non-null
        // strings.
        if (scores == null || playerNames == null || playerNames[0] == null) {
            return;
        }
        RecordStorage store = RecordStorage.openForWrite("UserCareer");
        if (store == null) {
            return;
        }
        try {
            DataOutputStream out = store.getOutput();
            out.writeInt(credits);
            for (int i = 0; i < 10; i++) {
                out.writeInt(scores[i]);
            }
            for (int i = 0; i < 10; i++) {
                out.writeUTF(playerNames[i]);
            }
            out.writeInt(lastRank);
            out.writeInt(bonusA);
            out.writeInt(bonusB);
            out.writeInt(bonusC);
            store.close();
            return;
        } catch (IOException e) {
            return;
        }
    }

    /**
     * Grants 100 credits, whereas resetScores sets credits to 0.
     */
    public static void resetCredits() {
        credits = 100;
    }
}
