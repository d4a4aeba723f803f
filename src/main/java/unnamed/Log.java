/*
 * Tags messages by level, then routes them by bit mask to the console, the in-memory list, or
 * both.
 */
package unnamed;

import java.util.Vector;

// Logging facility
public final class Log {
    private static Vector messages = new Vector();

    public static void log(int level, String message) {
        String tag;
        switch (level) {
            case  4: tag = "Error: ";     break;
            case  8: tag = "Warning: ";   break;
            case 16: tag = "Info: ";      break;
            case 32: tag = "Game data: "; break;
            case 64: tag = "BT: ";        break;
            case  128: tag = "Screen: ";  break;
            default: tag = "";            break;
        }
        // 0x5C covers levels 4, 8, 16 and 64. Error, Warning, Info and BT lines therefore print
        // with the low 16 bits of the clock, while level 32 is tagged but not printed.
        if ((level & 0x5C) != 0) {
            System.out.println(tag + (System.currentTimeMillis() & 0xFFFFL) + ": " + message);
        }
        // Level 128 entries are kept newest first, stamped with 20 bits of the clock.
        if ((level & 0x80) != 0) {
            messages.insertElementAt(tag + (System.currentTimeMillis() & 0xFFFFFL) + ": " + message, 0);
        }
    }
}
