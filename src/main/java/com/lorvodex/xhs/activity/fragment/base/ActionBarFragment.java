/*
 * Shows or hides a no-network bar in response to local broadcasts whose "data" bundle carries an
 * int "state". The receiver slides the bar in for state 0 and slides it out for any other state.
 * It uses barShown to decide whether an exit animation is due. onDestroy unregisters the receiver
 * from the activity's LocalBroadcastManager.
 */
package com.lorvodex.xhs.activity.fragment.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorvodex.widgets.NotNetBarView;
import com.lorvodex.xhs.R;
import com.lorvodex.xhstheme.arch.BaseFragment;

public class ActionBarFragment extends BaseFragment {
    /**
     * True while the bar has been slid in and not yet slid out; it decides whether the exit
     * animation runs.
     */
    public boolean barShown = false;
    public BroadcastReceiver networkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Bundle data = intent.getBundleExtra("data");
                if (data != null) {
                    // A missing key yields -1, which falls through to the hide path like any other
                    // non-zero state.
                    int state = data.getInt("state", -1);
                    if (state == 0) {
                        if (notNetBarView != null) {
                            barShown = true;
                            notNetBarView.setVisibility(View.VISIBLE);
                            Animation anim = AnimationUtils.loadAnimation(context, R.anim.indicator_anim_in);
                            notNetBarView.startAnimation(anim);
                            // Returning here skips the hide steps below, so the bar just shown
                            // stays visible.
                            return;
                        }
                    }
                    if (barShown) {
                        barShown = false;
                        Animation anim = AnimationUtils.loadAnimation(context, R.anim.indicator_anim_out);
                        notNetBarView.startAnimation(anim);
                        notNetBarView.setVisibility(View.GONE);
                    }
                    // Hides the bar even when it was never marked shown, for example when the
                    // first broadcast received carries state 1.
                    if (notNetBarView != null) {
                        notNetBarView.setVisibility(View.GONE);
                    }
                }
            }
        }
    };
    /**
     * Bar view the receiver animates; while it is null, a state 0 broadcast shows nothing.
     */
    public NotNetBarView notNetBarView;
    @Override
    public void onResume() {
        super.onResume();
    }
    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(networkReceiver);
        super.onDestroy();
    }
}
