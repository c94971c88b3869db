/*
 * Resource id constants for the playback control icons: next, pause, play, previous, repeat and
 * shuffle.
 */
package unnamed;

public final class IconResources {
    public static final int iconNext = 2130837511;
    public static final int iconPause = 2130837510;
    public static final int iconPlay = 2130837509;
    public static final int iconPrevious = 2130837508;
    public static final int iconRepeat = 2130837507;
    public static final int iconShuffle = 2130837512;
}
