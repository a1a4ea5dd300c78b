/*
 * Dialog built from a set of builder dependencies and a dialog type. It takes its Activity from
 * the dependencies and uses the RedTransparentDialog style, and createLinker passes both stored
 * values to a new PrivacyPolicyBuilder, which builds the router inside the given parent view
 * group.
 */
package com.lorvodex.xhs.privacypolicy;

import android.view.ViewGroup;

import com.lorvodex.matrix.v2.base.MatrixDialog;

import app.framework.BaseRouter;
import app.privacy.DialogType;
import app.privacy.PrivacyPolicyBuilder;

import kotlin.jvm.internal.Intrinsics;

public final class PrivacyPolicyDialog extends MatrixDialog {
    public final PrivacyPolicyBuilder.DialogDependencies component;
    public final DialogType dialogType;

    public PrivacyPolicyDialog(PrivacyPolicyBuilder.DialogDependencies privacyPolicyDependency, DialogType dialogType2) {
        super(privacyPolicyDependency.activity(), com.lorvodex.xhs.R.style.RedTransparentDialog);
        Intrinsics.checkParameterIsNotNull(privacyPolicyDependency, "component");
        Intrinsics.checkParameterIsNotNull(dialogType2, "dialogType");
        this.component = privacyPolicyDependency;
        this.dialogType = dialogType2;
    }

    /**
     * Builds a new router on each call from the stored component and dialogType.
     */
    public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup viewGroup) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parentViewGroup");
        return new PrivacyPolicyBuilder(this.component, this.dialogType).build(viewGroup);
    }
}
