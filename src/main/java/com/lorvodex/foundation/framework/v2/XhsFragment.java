/*
 * Runs a root router per fragment view. onCreateView builds the router and stores it,
 * onViewCreated attaches it, and onDestroyView detaches it and clears the field. The field is the
 * only state these steps share, so a fragment that returns from the back stack gets a fresh tree.
 */
package com.lorvodex.foundation.framework.v2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lorvodex.xhstheme.arch.BaseFragment;

import app.framework.BaseRouter;

/**
 * Fragment whose view is one router tree: the router is built with each new view, attached
 * once the view is created and detached when the view is destroyed.
 */
public abstract class XhsFragment extends BaseFragment {
    private BaseRouter<?, ?, ?, ?> linker;

    public abstract BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup);

    /**
     * Without a container the router's view is inflated against a detached frame that carries
     * the fragment's context.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup parent = container != null ? container : new FrameLayout(inflater.getContext());
        BaseRouter<?, ?, ?, ?> root = createLinker(parent);
        // A later onCreateView replaces this router with a new one, so no tree is reused across
        // views.
        this.linker = root;
        return root.getView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BaseRouter<?, ?, ?, ?> root = this.linker;
        if (root != null) {
            // The bundle is null on the first creation, so controllers must accept having no saved
            // state.
            root.dispatchAttach(savedInstanceState);
        }
    }

    @Override
    public void onDestroyView() {
        BaseRouter<?, ?, ?, ?> root = this.linker;
        if (root != null) {
            root.dispatchDetach();
            // Clearing the field stops a detached tree from being detached again and lets it go
            // along with the old view.
            this.linker = null;
        }
        super.onDestroyView();
    }
}
