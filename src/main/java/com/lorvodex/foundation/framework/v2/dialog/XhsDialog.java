/*
 * Runs a root router inside a dialog. onCreate builds the router once and sets its view as
 * content. Then each onStart attaches the tree and each onStop detaches it, after which
 * dismissSubject signals the dismissal. Callers listen through subscribeDismiss. They learn of
 * each dismissal only after the dialog's controllers have already stopped.
 */
package com.lorvodex.foundation.framework.v2.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatDialog;

import app.framework.BaseRouter;
import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;

/**
 * Dialog whose content is one router tree. The router is built the first time the dialog is
 * created, attached whenever the dialog is shown and detached whenever it is dismissed, so a
 * dialog shown again starts its controllers again.
 */
public abstract class XhsDialog extends AppCompatDialog {
    /**
     * A PublishSubject replays nothing and is never completed here, so subscribers must dispose of
     * their own subscriptions.
     */
    private final PublishSubject<Unit> dismissSubject = PublishSubject.create();
    private BaseRouter<?, ?, ?, ?> linker;

    public XhsDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * The parent is a detached frame with the dialog's themed context; it only lends layout
     * parameters.
     */
    public abstract BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frame is built with the dialog's context, so the router's view inflates with the
        // dialog theme.
        BaseRouter<?, ?, ?, ?> root = createLinker(new FrameLayout(getContext()));
        this.linker = root;
        setContentView(root.getView());
    }

    @Override
    protected void onStart() {
        super.onStart();
        BaseRouter<?, ?, ?, ?> root = this.linker;
        if (root != null) {
            // Dialogs keep no saved state here, so every attach gets a null bundle.
            root.dispatchAttach(null);
        }
    }

    /**
     * The tree is detached before subscribers of {@link #subscribeDismiss()} hear of the dismissal.
     */
    @Override
    protected void onStop() {
        BaseRouter<?, ?, ?, ?> root = this.linker;
        if (root != null) {
            root.dispatchDetach();
        }
        super.onStop();
        // The signal comes after super.onStop, so subscribers run once the dialog's own stop
        // handling is done.
        dismissSubject.onNext(Unit.INSTANCE);
    }

    /**
     * Emits once for every dismissal that happens after subscribing.
     */
    public final Observable<Unit> subscribeDismiss() {
        // hide() hands out a plain Observable, so callers cannot cast it back and push dismissals
        // themselves.
        return dismissSubject.hide();
    }
}
