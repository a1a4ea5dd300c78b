/*
 * Runs a root router for the activity's whole life. onCreate builds and stores it and shows its
 * view, then attaches it. onNewIntent forwards to it only while it is attached, and onDestroy
 * detaches it before the activity goes. The stored linker field is the state these three steps
 * share.
 */
package com.lorvodex.foundation.framework.v2;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.lorvodex.xhstheme.arch.BaseActivity;

import app.framework.BaseRouter;

/**
 * Screen whose content is one router tree: in onCreate the subclass builds the root router with
 * {@link #createLinker(ViewGroup)}, its view becomes the content view and the router is attached;
 * it is detached again in onDestroy. New intents are passed down the attached tree.
 */
public abstract class XhsActivity extends BaseActivity {
    private BaseRouter<?, ?, ?, ?> linker;

    /**
     * Called once from onCreate, after the skin and swipe-back set-up of BaseActivity. The parent
     * is the window's content frame and only lends its layout parameters.
     */
    public abstract BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        BaseRouter<?, ?, ?, ?> root = createLinker(content);
        this.linker = root;
        // The view is set as content before attach, so controllers start with their view already
        // in the window.
        setContentView(root.getView());
        // The bundle is null on a fresh start and carries saved state after a recreation.
        root.dispatchAttach(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        BaseRouter<?, ?, ?, ?> root = this.linker;
        // An intent that arrives before attach or after detach is dropped, so only a running tree
        // receives it.
        if (root != null && root.isAttached()) {
            root.dispatchNewIntent(intent);
        }
    }

    @Override
    public void onDestroy() {
        BaseRouter<?, ?, ?, ?> root = this.linker;
        if (root != null) {
            // The detach runs before super.onDestroy, so the tree is torn down while the activity
            // is still whole.
            root.dispatchDetach();
        }
        super.onDestroy();
    }
}
