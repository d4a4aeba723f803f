/*
 * Drives the demo build's full-version offer through the emulator: the main menu row, its confirm
 * dialog and both answers. No returns to the title. Yes is checked two ways: by pixel colour while
 * its key is held, then by the listener, which collects each message text the emulator shows and
 * must receive the demo URL given in the JAD lines.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

public class FullVersionTest
{
    /**
     * Static so the anonymous listener below can append every shown message text to it.
     */
    private static String request = "";

    @Test
    public void demoMenuAsksForTheFullVersionNoGoesToTitleYesOpensTheUrl() throws Exception {
        // Registered before the start so the message that carries the URL after Yes is caught.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable thrown) {
                request += text;
            }
        });
        Phone.start("Glu-Locale: en\nGlu-Demo-Enabled: true\nGlu-Demo-URL: http://localhost/full-version\n", 240, 320, "memory");
        // With the locale given, the first screen is the sound menu. Left soft answers it and
        // leads to the title, and 53 (the 5 key) opens the main menu.
        Phone.key(Phone.LEFT_SOFT);
        Phone.key(53);
        // With the demo enabled, row 1004 of the main menu is the full-version offer.
        assertEquals(Phone.text("TID_GET_FULL_VERSION"), Phone.screen().findItem(1004).label);
        Phone.tapItem(1004);
        MenuScreen confirm = Phone.screen();
        assertTrue(confirm instanceof ConfirmMenu);
        // The dialog's first wrapped line is its header, read from the private lines field.
        assertEquals(Phone.text("ID_GET_FULL_VERSION_HEADER"), ((Vector)Phone.field(confirm, "lines")).elementAt(0));
        // 53 answers No here, which leads to the title rather than back to the main menu.
        Phone.key(53);
        assertTrue(Phone.screen() instanceof TitleScreen);

        // From the title, 53 reopens the main menu and row 1004 is tapped again to get a new
        // dialog.
        Phone.key(53);
        Phone.tapItem(1004);
        // While the key is held, Yes shows the selected image and No the normal one.
        Phone.canvas.keyPressed(56);
        Phone.settle();
        // Paints the canvas offscreen at screen size so its pixels can be compared with the button
        // images.
        Image drawn = Image.createImage(240, 320);
        Phone.canvas.paint(drawn.getGraphics());
        // Id 201 is Yes and 200 is No, as the assertions pair them with the selected and normal
        // images.
        MenuItem yes = Phone.screen().findItem(201), no = Phone.screen().findItem(200);
        assertEquals(pixel(MenuImages.buttonSelected.image, 0, 0), pixel(drawn, yes.left, yes.top));
        assertEquals(pixel(MenuImages.buttonNormal.image, 0, 0), pixel(drawn, no.left, no.top));
        Phone.canvas.keyReleased(56);
        Phone.settle();
        // Left soft answers Yes; four frames give the game time to show the URL as a message.
        Phone.key(Phone.LEFT_SOFT);
        Phone.frames(4);
        assertTrue(request, request.indexOf("http://localhost/full-version") >= 0);
        assertTrue(Phone.screen() instanceof ConfirmMenu);
    }

    /** The pixel 2 px inside the top-left corner at x, y. */
    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x + 2, y + 2, 1, 1);
        // The mask drops alpha, so the painted canvas and the source image compare by colour only.
        return rgb[0] & 0xffffff;
    }
}
