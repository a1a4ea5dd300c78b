/*
 * Callback with no arguments and no result, run when its button is tapped.
 */
package app.widget.dialog;

/**
 * What a button of a styled dialog does when tapped (BaseStyledDialog.setActions, one per button).
 */
public interface DialogAction {

    void onAction();
}
