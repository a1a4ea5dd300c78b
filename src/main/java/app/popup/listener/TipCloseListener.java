/*
 * Handles taps on the mask around a tip popup. An outside tap only hides the presenter. An inside
 * tap forwards the click, and when the presenter is set to dismiss on click it also marks the
 * tip's chain key as shown and then hides it.
 */
package app.popup.listener;

import app.tab.view.ShowTimesHelper;
import l.f0.t1.p.mask.MaskView;

public class TipCloseListener implements MaskView.MaskCallback {

    public final TipPopup presenter;

    public TipCloseListener(TipPopup presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onOutsideClick() {
        presenter.hide();
    }

    @Override
    public void onInsideClick() {
        if (TipPopup.isDismissOnClick(presenter)) {
            ShowTimesHelper.markShown(TipPopup.getChainKey(presenter));
            TipPopup.log(presenter, "Close by user click");
            // On the dismiss path exactly one handler runs: the show listener (if
            // notify-on-dismiss is set and it exists), else the click listener, else a click on
            // the bound view.
            if (TipPopup.isNotifyOnDismiss(presenter) && TipPopup.getShowListener(presenter) != null) {
                TipPopup.getShowListener(presenter).start(TipPopup.getClickCallback(presenter), TipPopup.getContainerView(presenter), TipPopup.getContainerId(presenter));
            } else if (TipPopup.getClickListener(presenter) != null) {
                TipPopup.getClickListener(presenter).onClick();
            } else {
                TipPopup.getBindView(presenter).performClick();
            }
            presenter.hide();
        } else {
            if (TipPopup.getClickListener(presenter) != null) {
                TipPopup.getClickListener(presenter).onClick();
            } else {
                TipPopup.getBindView(presenter).performClick();
            }
        }
    }
}
