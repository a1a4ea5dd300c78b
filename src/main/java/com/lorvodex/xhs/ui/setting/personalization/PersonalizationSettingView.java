/*
 * Exposes the page's controls to whatever drives it: the switch state as a stream, a setter for
 * that state, and the header's back clicks. Each access looks the child up again with
 * findViewById.
 */
package com.lorvodex.xhs.ui.setting.personalization;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.jakewharton.rxbinding3.InitialValueObservable;
import com.jakewharton.rxbinding3.widget.RxCompoundButton;
import com.lorvodex.redview.acitonbar.ActionBarCommon;
import com.lorvodex.xhs.R;

import io.reactivex.Observable;
import kotlin.Unit;

/**
 * Root of the personalization settings page: the top bar and the switch for personalized
 * recommendations.
 */
public final class PersonalizationSettingView extends LinearLayout {

    public PersonalizationSettingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private SwitchCompat getPersonalizationSwitch() {
        return findViewById(R.id.personalizationSwitch);
    }

    /**
     * The switch's state now and on every change.
     */
    public final InitialValueObservable<Boolean> getPersonalizationSwitchChanges() {
        // Calling setPersonalizationChecked while subscribed also emits the new value whenever the
        // state changes. A subscriber therefore cannot tell a user toggle from one made in code.
        return RxCompoundButton.checkedChanges(getPersonalizationSwitch());
    }

    public final void setPersonalizationChecked(boolean checked) {
        getPersonalizationSwitch().setChecked(checked);
    }

    public final Observable<Unit> getBackClicks() {
        ActionBarCommon header = findViewById(R.id.header);
        return header.getLeftIconClicks();
    }
}
