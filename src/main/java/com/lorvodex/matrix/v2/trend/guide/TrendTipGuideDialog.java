/*
 * Shows the tip layout in a dialog placed over a tab and turns a tap on its text into a tab
 * selection. createLinker inflates the layout into a router whose TipController sets the click
 * handler on attach. onCreate moves the window to the anchor view's screen position. The listener
 * supplies both the anchor view and the subject the selection goes through, so it must be able to
 * return a laid-out anchor when the dialog is created.
 */
package com.lorvodex.matrix.v2.trend.guide;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.lorvodex.foundation.framework.v2.dialog.XhsDialog;
import com.lorvodex.xhs.R;

import app.framework.BaseController;
import app.framework.BaseRouter;
import app.matrix.trend.guide.TrendTipGuideBuilder;
import app.tabbar.TabBarEvents;

/**
 * One-time tip above the tab bar that points at the trend tab. Tapping the tip selects the trend
 * tab (index 1) and closes the tip; tapping outside only closes it.
 */
public final class TrendTipGuideDialog extends XhsDialog {
    private final TrendTipGuideBuilder.TrendTipListener listener;

    public TrendTipGuideDialog(Context context, TrendTipGuideBuilder.TrendTipListener listener) {
        super(context, R.style.P03TipDialog);
        this.listener = listener;
        // A touch outside cancels the dialog and sends no tab event.
        setCanceledOnTouchOutside(true);
    }

    @Override
    public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        View view = LayoutInflater.from(parentViewGroup.getContext()).inflate(R.layout.p03_trend_tip_guide, parentViewGroup, false);
        return new BaseRouter<>(view, new TipController(), null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Without a window there is nothing to place, so the dialog keeps its default position.
        if (window == null) {
            return;
        }
        // Sits just above the anchor tab, centred on it horizontally.
        View anchor = listener.anchorView();
        int[] location = new int[2];
        anchor.getLocationOnScreen(location);
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM | Gravity.START;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // With START gravity, x is the anchor's left screen coordinate.
        params.x = location[0];
        // BOTTOM gravity counts y up from the bottom edge, so the root height minus the anchor's
        // top puts the tip's bottom on the anchor's top. Example: root 2000 px tall with the
        // anchor top at 1850 gives y 150.
        params.y = anchor.getRootView().getHeight() - location[1];
        window.setAttributes(params);
    }

    /**
     * Selects the trend tab on a tap on the tip.
     */
    private final class TipController extends BaseController<Object, TipController, Object> {
        @Override
        public void onAttach(Bundle savedInstanceState) {
            super.onAttach(savedInstanceState);
            // This is null when the layout has no view with that id; the tip then has no tap
            // action and only an outside touch closes it.
            View tip = findViewById(R.id.p03_trend_tip_text);
            if (tip != null) {
                tip.setOnClickListener(v -> {
                    // Index 1 is the trend tab, and the event goes out before the dialog closes.
                    listener.selectEvent().onNext(new TabBarEvents.TabBarEvent(1));
                    dismiss();
                });
            }
        }
    }
}
