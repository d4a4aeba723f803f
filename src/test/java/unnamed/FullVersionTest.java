package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import org.junit.Test;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

public class FullVersionTest
{
    private static String request = "";

    @Test
    public void demoMenuAsksForTheFullVersionNoGoesToTitleYesOpensTheUrl() throws Exception {
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable thrown) {
                request += text;
            }
        });
        Phone.start("Glu-Locale: en\nGlu-Demo-Enabled: true\nGlu-Demo-URL: http://localhost/full-version\n", 240, 320, "memory");
        Phone.key(Phone.LEFT_SOFT);
        Phone.key(53);
        assertEquals(Phone.text("TID_GET_FULL_VERSION"), Phone.screen().findItem(1004).label);
        Phone.tapItem(1004);
        MenuScreen confirm = Phone.screen();
        assertTrue(confirm instanceof ConfirmMenu);
        assertEquals(Phone.text("ID_GET_FULL_VERSION_HEADER"), ((Vector)Phone.field(confirm, "lines")).elementAt(0));
        Phone.key(53);
        assertTrue(Phone.screen() instanceof TitleScreen);

        Phone.key(53);
        Phone.tapItem(1004);
        Phone.key(56);
        Phone.key(Phone.LEFT_SOFT);
        Phone.frames(4);
        assertTrue(request, request.indexOf("http://localhost/full-version") >= 0);
        assertTrue(Phone.screen() instanceof ConfirmMenu);
    }
}
