package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;

public final class TextRenderer
{
    public static void drawText(String text, int x, int y, int anchor, int fontIndex) {
        Draw.setColor(0xFFFFFF);
        Draw.drawString(text, x, y, anchor, GameMain.getFont(fontIndex).font);
    }

    /**
     * Lines of the text broken at each breakMark (none when it is empty), then wrapped at spaces
     * to fit width. A word wider than width gets a line of its own.
     */
    public static Vector wrap(String text, String breakMark, int width, int fontIndex) {
        Font font = GameMain.getFont(fontIndex).font;
        Vector lines = new Vector();
        Vector paragraphs = new Vector();
        if (breakMark.length() == 0) {
            paragraphs.addElement(text);
        } else {
            paragraphs = TextTable.split(text, breakMark);
        }
        for (int p = 0; p < paragraphs.size(); p++) {
            Vector words = TextTable.split(((String)paragraphs.elementAt(p)).trim(), " ");
            String line = "";
            for (int w = 0; w < words.size(); w++) {
                String word = (String)words.elementAt(w);
                String longer = line.length() == 0 ? word : line + " " + word;
                if (line.length() > 0 && font.stringWidth(longer) > width) {
                    lines.addElement(line);
                    line = word;
                } else {
                    line = longer;
                }
            }
            lines.addElement(line);
        }
        return lines;
    }
}
