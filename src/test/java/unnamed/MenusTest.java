/*
 * Walks one session through the menus in order, the letter prefixes fixing the order so each test
 * starts on the screen the one before left. The emulator starts once, with in-memory record stores
 * and no locale, so the language menu comes first. Keys are phone codes (56 down, 50 up, 53
 * select, soft keys to confirm or go back) and taps hit items by id. The last test exits and
 * checks that the record stores were written.
 */
package unnamed;

import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.media.Player;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * A first start without Glu-Locale, from the language menu to Exit, in order.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenusTest
{
    @BeforeClass
    public static void start() throws Exception {
        // One start for the whole class, since each test leans on the screen the previous one
        // reached.
        Phone.start("", 240, 320, "memory");
    }

    @Test
    public void a_languageMenuListsLanguagesInOrderAndPicksWithKeys() throws Exception {
        assertTrue(Phone.screen() instanceof LanguageMenu);
        // Rows 1000 to 1004 must carry these five names in this order.
        String[] names = { "English", "Français", "Deutsch", "Italiano", "Español" };
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], Phone.screen().findItem(1000 + i).label);
        }
        // Down, down, up leaves the second row, French, selected.
        Phone.key(56);
        Phone.key(56);
        Phone.key(50);
        assertEquals(1, ((ScrollMenu)Phone.screen()).selectedIndex);
        // Picking French sets language 1, and the texts now come in French.
        Phone.key(53);
        assertEquals(1, TextIds.language);
        assertTrue(Phone.screen() instanceof SoundMenu);
        assertEquals("Jouer", Phone.text("TID_PLAY"));
    }

    @Test
    public void b_soundOkStartsMenuMusicAndShowsTitle() throws Exception {
        // Left soft accepts sound: sound goes on and the menu music player is started.
        Phone.key(Phone.LEFT_SOFT);
        assertTrue(TextIds.soundOn);
        assertTrue(Phone.screen() instanceof TitleScreen);
        assertEquals(Player.STARTED, GameMain.music.player.getState());
    }

    @Test
    public void c_titleAsksForATapAndATapOpensTheMainMenu() throws Exception {
        // The prompt is the tap text because the game sees a touch screen.
        assertEquals(Phone.text("TID_START_TAP"), Phone.field(Phone.screen(), "prompt"));
        Phone.tap(120, 160);
        assertTrue(Phone.screen() instanceof MainMenu);
        assertNull("no full version row without the demo", Phone.screen().findItem(1005));
    }

    @Test
    public void d_highScoresShowTenRowsAndBackReturns() throws Exception {
        // From Play at index 0, one step down selects the high scores at index 1.
        Phone.key(56);
        assertEquals(1, ((ScrollMenu)Phone.screen()).selectedIndex);
        Phone.key(53);
        MenuScreen scores = Phone.screen();
        assertTrue(scores instanceof HighScoreScreen);
        // An empty table still gives ten rows, the tenth reading "10. ---".
        String[] rows = (String[])Phone.field(scores, "scoreLines");
        assertEquals(10, rows.length);
        assertEquals("10. ---", rows[9]);
        Phone.key(Phone.RIGHT_SOFT);
        assertTrue(Phone.screen() instanceof MainMenu);
    }

    @Test
    public void e_helpScrollsWithTheKeysAndBackReturns() throws Exception {
        Phone.tapItem(1002);
        MenuScreen help = Phone.screen();
        assertTrue(help instanceof HelpMenu);
        // The wrapped lines joined with spaces must match the raw help text's length within 40,
        // which leaves room for the spaces that wrapping and joining drop or add.
        assertEquals(Phone.text("TID_HELP_TEXT_JAVA_TOUCH").length(), join((Vector)Phone.field(help, "lines")).length(), 40);
        assertEquals(Boolean.TRUE, Phone.field(help, "scrollable"));
        // 8 holds the down arrow until the last line shows; 2 then scrolls back up.
        Phone.key(56);
        // Up to 100 polls of two frames each, while button 101, the down arrow, still shows
        // pressed.
        for (int i = 0; i < 100 && help.findItem(101).pressed; i++) {
            Phone.frames(2);
        }
        // The offset goes negative as the text moves up; past half a menu height down shows real
        // scrolling.
        float bottom = ((Float)Phone.field(help, "scrollOffset")).floatValue();
        assertTrue(bottom < -Layout.MENU_DEFAULT_H / 2);
        Phone.key(50);
        Phone.frames(4);
        // A larger offset after 50 means the text scrolled back up.
        assertTrue(((Float)Phone.field(help, "scrollOffset")).floatValue() > bottom);
        Phone.key(Phone.RIGHT_SOFT);
        assertTrue(Phone.screen() instanceof MainMenu);
    }

    @Test
    public void f_creditsShowTheCreditsTextAndBackReturns() throws Exception {
        Phone.tapItem(1003);
        MenuScreen credits = Phone.screen();
        assertTrue(credits instanceof CreditsScreen);
        // Only the first eight characters are sought, since wrapping may break the rest across
        // lines.
        assertTrue(join((Vector)Phone.field(credits, "lines")).indexOf(Phone.text("TID_CREDITS_TEXT").substring(0, 8)) >= 0);
        Phone.tapItem(MenuScreen.RIGHT_SOFT_ID);
        assertTrue(Phone.screen() instanceof MainMenu);
    }

    @Test
    public void g_exitEndsTheMidletAfterWritingScoresAndSettings() throws Exception {
        // Row 1004 is Exit; four frames let the game shut down.
        Phone.tapItem(1004);
        Phone.frames(4);
        // ready false and no player show the MIDlet stopped, and both record stores must exist
        // after the exit.
        assertFalse(GameMain.ready);
        assertNull(GameMain.music.player);
        String[] stores = RecordStore.listRecordStores();
        assertTrue(java.util.Arrays.asList(stores).contains("UserCareer"));
        assertTrue(java.util.Arrays.asList(stores).contains("Settings"));
    }

    private static String join(Vector lines) {
        // Each line is followed by one space.
        StringBuffer all = new StringBuffer();
        for (int i = 0; i < lines.size(); i++) {
            all.append(lines.elementAt(i)).append(' ');
        }
        return all.toString();
    }
}
