package lib.common.framework.floatwindow;

/**
 * What a screen that hosts the floating window tells the window about itself when it comes up.
 */
public enum ActivityState {
    /** The user has entered the settings screen. */
    ENTER_SETTING
}
