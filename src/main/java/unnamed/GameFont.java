package unnamed;

import javax.microedition.lcdui.Font;

/**
 * A system font whose face, style, size and line gap come from a settings file of
 * "name=value" lines in that order.
 */
public final class GameFont
{
    public Font font = Font.getDefaultFont();
    private int lineGap = 0;

    public final void load(String path) {
        String[] lines = TextTable.readLines(path);
        int[] values = new int[] { Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL, 0 };
        for (int i = 0; i < values.length && i < lines.length; i++) {
            values[i] = Integer.parseInt(lines[i].substring(lines[i].indexOf('=') + 1).trim());
        }
        font = Font.getFont(values[0], values[1], values[2]);
        lineGap = values[3];
    }

    public final int getLineHeight() {
        return font.getHeight() + lineGap;
    }

    public final int getLineGap() {
        return lineGap;
    }

    public final String formatNumber(int value) {
        return formatText("" + value);
    }

    /**
     * The text as this font draws it: the system font draws every character as it is.
     */
    public final String formatText(String text) {
        return text;
    }
}
