/*
 * Makes each TextView found among a developer-kit view's children open the experiments settings
 * screen when clicked, using the stored application as context.
 */
package com.lorvodex.xhs.develop.config;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.devkit.ActionChangedListener;
import com.lorvodex.xhs.develop.abflag.ExperimentsSettingActivity;

import app.ui.ContextExtKt;

public final class ExperimentSettingListener implements ActionChangedListener {
    public final Application app;

    public ExperimentSettingListener(Application application) {
        app = application;
    }

    @Override // com.lorvodex.devkit.ActionChangedListener
    public void onActionChanged(View createdView) {
        // Every TextView child gets its own listener, so two TextViews give two handlers that
        // launch the same screen; other children are skipped.
        for (View child : ContextExtKt.children(createdView)) {
            if (child instanceof TextView) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view1) {
                        Intent intent = new Intent(app, ExperimentsSettingActivity.class);
                        // setFlags overwrites any existing flags, and the launch goes through the
                        // application held in app rather than the clicked view.
                        intent.setFlags(268435456);
                        app.startActivity(intent);
                    }
                });
            }
        }
    }
}
