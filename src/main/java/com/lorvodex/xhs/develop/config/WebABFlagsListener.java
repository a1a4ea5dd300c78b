/*
 * Attaches a click handler to a developer-kit view that opens the web AB flags screen, using the
 * stored application as the launch context.
 */
package com.lorvodex.xhs.develop.config;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.devkit.ActionChangedListener;
import com.lorvodex.xhs.develop.abflag.WebABFlagsActivity;

import app.ui.ContextExtKt;

public final class WebABFlagsListener implements ActionChangedListener {
    public final Application app;

    public WebABFlagsListener(Application application) {
        app = application;
    }

    @Override // com.lorvodex.devkit.ActionChangedListener
    public void onActionChanged(View createdView) {
        TextView textView = null;
        // Only the last TextView child gets the click handler
        for (View child : ContextExtKt.children(createdView)) {
            if (child instanceof TextView) {
                textView = (TextView) child;
            }
        }
        // If none of the children is a TextView, nothing is attached, so clicks on the view have
        // no effect.
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view1) {
                    // Both building the intent and starting it use the app field rather than the
                    // clicked view's context.
                    Intent intent = new Intent(app, WebABFlagsActivity.class);
                    // setFlags overwrites all flags on the intent with this single value instead
                    // of adding to them.
                    intent.setFlags(268435456);
                    app.startActivity(intent);
                }
            });
        }
    }
}
