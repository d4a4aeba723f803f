package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;

public class LandscapeTest
{
    @Test
    public void aWideScreenShowsOnlyTheTurnTextAndNothingMoves() throws Exception {
        Phone.start("", 320, 240, "memory");
        MenuScreen shown = Phone.screen();
        Vector lines = (Vector)Phone.field(GameMain.class, "landscapeWarning");
        assertEquals(TextRenderer.wrap(Phone.text("ID_NO_LANDSCAPE"), "+", 320, 0), lines);
        Phone.canvas.keyPressed(53);
        Phone.canvas.keyReleased(53);
        Phone.canvas.pointerPressed(120, 100);
        Phone.canvas.pointerReleased(120, 100);
        Phone.frames(6);
        assertSame(shown, Phone.screen());
        assertEquals(0, ((ScrollMenu)shown).selectedIndex);
        assertEquals(0, TextIds.language);
    }
}
