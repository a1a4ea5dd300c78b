package tv.danmaku.ijk.media.encoder;

/**
 * Stand-in for ijkplayer's audio encoder (not served by any registry): the app loads the native
 * libraries itself (MediaLibLoader) and then tells each player class they are loaded.
 */
public final class IjkAudioEncoder {

    private static volatile boolean haveLoadLibraries;

    private IjkAudioEncoder() {
    }

    public static void setHaveLoadLibraries(boolean loaded) {
        haveLoadLibraries = loaded;
    }

    public static boolean haveLoadLibraries() {
        return haveLoadLibraries;
    }
}
