package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.Hashtable;
import java.util.Vector;

/**
 * The game's texts in the language they were loaded for. The file holds one key a line, then the
 * text in each language (0 en, 1 fr, 2 de, 3 it, 4 es, 5 pt), all separated by tabs.
 */
public final class TextTable
{
    private Hashtable table = new Hashtable();

    public static TextTable load(String path, int language) {
        TextTable texts = new TextTable();
        String[] lines = readLines(path);
        for (int i = 0; i < lines.length; i++) {
            Vector fields = split(lines[i], "\t");
            if (fields.size() > language + 1) {
                texts.table.put(fields.elementAt(0), fields.elementAt(language + 1));
            }
        }
        return texts;
    }

    /**
     * A missing key gives the key itself.
     */
    public final String getText(int language, String key) {
        String text = (String)table.get(key);
        return text != null ? text : key;
    }

    /**
     * The non-empty lines of a UTF-8 resource; none when it is missing.
     */
    static String[] readLines(String path) {
        Vector lines = new Vector();
        try {
            InputStream in = TextTable.class.getResourceAsStream(path);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) {
                bytes.write(b);
            }
            in.close();
            Vector all = split(new String(bytes.toByteArray(), "UTF-8"), "\n");
            for (int i = 0; i < all.size(); i++) {
                String line = (String)all.elementAt(i);
                if (line.endsWith("\r")) {
                    line = line.substring(0, line.length() - 1);
                }
                if (line.length() > 0) {
                    lines.addElement(line);
                }
            }
        } catch (Exception ex) {
            Log.log(4, "Cannot read " + path);
        }
        String[] result = new String[lines.size()];
        lines.copyInto(result);
        return result;
    }

    static Vector split(String text, String mark) {
        Vector parts = new Vector();
        int start = 0;
        int end;
        while ((end = text.indexOf(mark, start)) >= 0) {
            parts.addElement(text.substring(start, end));
            start = end + mark.length();
        }
        parts.addElement(text.substring(start));
        return parts;
    }
}
