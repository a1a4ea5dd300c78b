package app.api;

/**
 * The media library module's service: the loader of the player's native libraries, or the module
 * that loads them in the mini-program process.
 */
public interface MediaLibApi {
}
