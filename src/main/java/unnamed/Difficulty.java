package unnamed;

public final class Difficulty
{
    // Rises by one every 3 seconds of play (Board.tick).
    public static int level = 0;
}
