package core.startup.login;

/**
 * Where a login check is made.
 */
public enum LoginScene {
    /**
     * The index, where guests may browse.
     */
    HOME
}
