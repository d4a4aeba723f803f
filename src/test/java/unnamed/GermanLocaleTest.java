/*
 * Checks that a German locale picks language 2 and opens straight on the sound menu, and that
 * cancelling there turns sound off, zeroes the volume and leaves no music player.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;

public class GermanLocaleTest
{
    @Test
    public void localeSkipsTheLanguageMenuAndCancelLeavesSoundOff() throws Exception {
        Phone.start("Glu-Locale: de\n", 240, 320, "memory");
        assertTrue(Phone.screen() instanceof SoundMenu);
        assertEquals(2, TextIds.language);
        assertEquals("Spielen", Phone.text("TID_PLAY"));
        Phone.key(Phone.RIGHT_SOFT);
        assertFalse(TextIds.soundOn);
        assertEquals(0, SoundSettings.volume);
        assertNull(GameMain.music.player);
        assertTrue(Phone.screen() instanceof TitleScreen);
    }
}
