/*
 * A dialog that hands its content to a DialogSpec. When the base dialog asks for a linker, the
 * spec builds one from the business JSON in the dialog data, this dialog and the parent view
 * group. Both collaborators are fixed at construction.
 */
package com.lorvodex.xhs.manager.nordalio;

import android.app.Activity;
import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.dialog.XhsDialog;

import app.core.model.DialogData;
import app.framework.BaseRouter;
import app.core.notice.dialog.DialogSpec;

public final class NordaLio extends XhsDialog {

    public final DialogSpec contentBuilder;
    public final DialogData data;

    public NordaLio(Activity activity, DialogSpec contentBuilder, DialogData data) {
        // dialog theme resource id
        super(activity, 2131886421);

        this.contentBuilder = contentBuilder;
        this.data = data;
    }

    @Override
    public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
        // contentBuilder and data are not checked in the constructor. A null one fails here with
        // NullPointerException when the linker is requested.
        return contentBuilder.buildLinker(
                data.getBizJsonData(),
                this,
                parentViewGroup
        );
    }

}
