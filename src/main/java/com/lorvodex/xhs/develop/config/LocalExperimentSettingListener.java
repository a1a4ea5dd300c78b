/*
 * Makes each TextView found among a developer-kit view's children open the local experiment
 * settings screen when clicked, using the stored application as context.
 */
package com.lorvodex.xhs.develop.config;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.devkit.ActionChangedListener;
import com.lorvodex.xhs.develop.abflag.ExperimentLocalSettingActivity;

import app.ui.ContextExtKt;

public final class LocalExperimentSettingListener implements ActionChangedListener {
    public final Application app;

    public LocalExperimentSettingListener(Application application) {
        app = application;
    }

    @Override // com.lorvodex.devkit.ActionChangedListener
    public void onActionChanged(View createdView) {
        // Every TextView child gets a separate listener, so a row with two TextViews makes both
        // clickable toward the same screen; other children are ignored.
        for (View child : ContextExtKt.children(createdView)) {
            if (child instanceof TextView) {
                child.setOnClickListener(new View.OnClickListener() {
                    @Override // android.view.View.OnClickListener
                    public final void onClick(View view1) {
                        Intent intent = new Intent(app, ExperimentLocalSettingActivity.class);
                        // setFlags replaces any flags already on the intent; the application in
                        // app, not the clicked view, starts the activity.
                        intent.setFlags(268435456);
                        app.startActivity(intent);
                    }
                });
            }
        }
    }
}
