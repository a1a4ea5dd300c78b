package tv.danmaku.ijk.media.player;

/**
 * Stand-in for the ijkplayer interface of the same name (no Maven registry serves ijkplayer). It
 * loads one native library of the player by its short name, e.g. "ijkffmpeg", the way
 * System.loadLibrary does.
 */
public interface IjkLibLoader {

    void loadLibrary(String libName) throws UnsatisfiedLinkError, SecurityException;
}
