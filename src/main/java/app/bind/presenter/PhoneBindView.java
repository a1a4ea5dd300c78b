/*
 * Callbacks PhoneBindPresenter uses for a sent code, bind success, an already bound user and
 * enabling the next step.
 */
package app.bind.presenter;

import app.bind.model.BoundUser;
import app.progress.ProgressDisplay;

public interface PhoneBindView extends ProgressDisplay {
    void showBindSuccess();

    void showCodeSent();

    void showBoundUser(BoundUser user);

    void setNextEnabled(boolean enabled);
}
