package moduleapi.hey;

/**
 * Hears the result of a Hey load.
 */
public interface HeyCallback {
}
