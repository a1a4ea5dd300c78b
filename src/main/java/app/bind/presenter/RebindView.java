/*
 * Adds a success-message callback to the progress display for RebindPhonePresenter.
 */
package app.bind.presenter;

import app.progress.ProgressDisplay;

public interface RebindView extends ProgressDisplay {

    void showSuccessMessage(String message);
}
