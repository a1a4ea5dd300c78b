/*
 * Base class for one business's dialog content. A subclass fixes its business name through the
 * constructor and implements buildLinker.
 */
package app.core.notice.dialog;

import android.view.ViewGroup;

import com.lorvodex.foundation.framework.v2.dialog.XhsDialog;

import app.framework.BaseRouter;

/**
 * The content of the in-app dialogs of one business: it builds the dialog's router tree from the
 * business JSON that came with the push. Registered in {@link DialogRegistry} under its business
 * name.
 */
public abstract class DialogSpec {

    /**
     * Immutable, and the key DialogRegistry stores the spec under; a null name keeps the spec out
     * of the registry.
     */
    private final String bizName;

    protected DialogSpec(String bizName) {
        this.bizName = bizName;
    }

    public String getBizName() {
        return bizName;
    }

    /**
     * The root router of the dialog; its view becomes the dialog's content.
     */
    public abstract BaseRouter<?, ?, ?, ?> buildLinker(String bizJsonData, XhsDialog dialog, ViewGroup parentViewGroup);
}
