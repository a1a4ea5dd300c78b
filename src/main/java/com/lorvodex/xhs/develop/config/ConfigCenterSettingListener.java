/*
 * Attaches a click handler to a developer-kit view that opens the config center screen, using the
 * stored application as the launch context.
 */
package com.lorvodex.xhs.develop.config;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorvodex.devkit.ActionChangedListener;
import com.lorvodex.xhs.develop.configcenter.ConfigCenterSettingActivity;

import app.ui.ContextExtKt;

public final class ConfigCenterSettingListener implements ActionChangedListener {
    public final Application app;

    public ConfigCenterSettingListener(Application application) {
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
        // If no TextView is among the children, no listener is attached and the view does nothing
        // on click.
        if (textView != null) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View view1) {
                    // The context for both the intent and the launch comes from the app field, not
                    // from the clicked view.
                    Intent intent = new Intent(app, ConfigCenterSettingActivity.class);
                    // setFlags replaces every flag already on the intent with this one value
                    // rather than adding to them.
                    intent.setFlags(268435456);
                    app.startActivity(intent);
                }
            });
        }
    }
}
