package tv.danmaku.ijk.media.prelru;

/**
 * Stand-in for ijkplayer (not served by any registry): the app loads the native libraries itself
 * (MediaLibLoader) and then tells each player class they are loaded.
 */
public final class IjkPreLru {

    private static volatile boolean haveLoadLibraries;

    private IjkPreLru() {
    }

    public static void setHaveLoadLibraries(boolean loaded) {
        haveLoadLibraries = loaded;
    }

    public static boolean haveLoadLibraries() {
        return haveLoadLibraries;
    }
}
