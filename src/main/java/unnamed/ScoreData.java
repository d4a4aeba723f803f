package unnamed;

/**
 * The running round: score, time played and lives.
 */
public final class ScoreData
{
    public static int score = 0;
    public static String label = "0";
    public static int elapsed = 0;
    public static int lives = 5;
    // Lives lost, 0..5: the HUD fills one "up" icon for each.
    public static int multiplier = 0;

    public static void addBonus(int points) {
        score += points;
        label = "" + score;
    }
}
