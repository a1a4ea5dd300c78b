package tv.danmaku.ijk.media.player;

/**
 * Stand-in for ijkplayer (not served by any registry): the app loads the native libraries itself
 * (MediaLibLoader) and then tells each player class they are loaded.
 */
public final class IjkMediaPlayer {

    private static volatile boolean haveLoadLibraries;

    /**
     * Private in this stub; ijkplayer's constructor is public.
     */
    private IjkMediaPlayer() {
    }

    public static void setHaveLoadLibraries(boolean loaded) {
        haveLoadLibraries = loaded;
    }

    public static boolean haveLoadLibraries() {
        return haveLoadLibraries;
    }
}
