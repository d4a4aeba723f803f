/*
 * Starts on a 320x240 screen, wider than tall, and checks that the landscape warning is wrapped to
 * the full width. Keys, taps and frames must then change neither the screen, its selection nor the
 * language. After the display is turned to 240x320 and sized anew, the first menu row must paint
 * centred, flat in colour and with black on each side.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.DeviceDisplayImpl;
import org.microemu.device.impl.Rectangle;

public class LandscapeTest
{
    @Test
    public void aWideScreenShowsOnlyTheTurnTextAndNothingMovesUntilTurnedUpright() throws Exception {
        Phone.start("", 320, 240, "memory");
        MenuScreen shown = Phone.screen();
        Vector lines = (Vector)Phone.field(GameMain.class, "landscapeWarning");
        // The warning is expected broken at each "+" and wrapped to the 320 px width with font 0.
        assertEquals(TextRenderer.wrap(Phone.text("ID_NO_LANDSCAPE"), "+", 320, 0), lines);
        // 56 would move the selection down and the tap would land on a row; neither may act while
        // the screen is wide.
        Phone.canvas.keyPressed(56);
        Phone.canvas.keyReleased(56);
        Phone.canvas.pointerPressed(120, 100);
        Phone.canvas.pointerReleased(120, 100);
        Phone.frames(6);
        assertSame(shown, Phone.screen());
        // Selection 0 and language 0 show the input reached neither the menu nor the language
        // choice.
        assertEquals(0, ((ScrollMenu)shown).selectedIndex);
        assertEquals(0, TextIds.language);

        // Turned upright as the emulator's Resize does: the display's new size, then the canvas's.
        ((DeviceDisplayImpl)DeviceFactory.getDevice().getDeviceDisplay()).setDisplayRectangle(new Rectangle(0, 0, 240, 320));
        MIDletBridge.getMIDletAccess().getDisplayAccess().sizeChanged();
        // A few frames let the game lay itself out for the new size before painting.
        Phone.frames(4);
        Image drawn = Image.createImage(240, 320);
        Phone.canvas.paint(drawn.getGraphics());
        MenuItem row = shown.findItem(1000);
        // left + right equal to 240 means the row is centred in the 240 px width.
        assertEquals(240, row.left + row.right);
        int[] line = new int[240];
        // Reads the row's middle scanline: the pixel left of the row and the one at its right
        // bound must be black, and its two edge pixels the same colour.
        drawn.getRGB(line, 0, 240, 0, (row.top + row.bottom) / 2, 240, 1);
        assertEquals(0, line[row.left - 1] & 0xffffff);
        assertTrue((line[row.left] & 0xffffff) != 0);
        assertEquals(line[row.left], line[row.right - 1]);
        assertEquals(0, line[row.right] & 0xffffff);
    }
}
