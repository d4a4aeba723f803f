/*
 * Keeps the current music volume as static state, starting from the default.
 */
package unnamed;

/**
 * Music volume, 0..100.
 */
public final class SoundSettings
{
    public static int defaultVolume = 80;
    public static int volume = defaultVolume;
}
