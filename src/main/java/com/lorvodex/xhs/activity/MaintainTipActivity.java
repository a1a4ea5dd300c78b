/*
 * Shows a maintenance notice page with a top bar and a back button. start() launches it with the
 * message as an extra, and onCreate puts that message into the tip text view.
 */
package com.lorvodex.xhs.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.activity.base.BaseActivity;

/**
 * 显示维护提示信息的页面
 */
public class MaintainTipActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintain_tip);
        initTopBar(getResources().getString(R.string.xhsActivity_tips));
        initLeftBtn(true, R.drawable.framework_back_dark);
        String maintain = getIntent().getStringExtra("maintain");
        // A null or empty message leaves the text the layout already holds in the tip view.
        if (!TextUtils.isEmpty(maintain)) {
            TextView content = findViewById(R.id.tip);
            content.setText(maintain);
        }
    }

    public static void start(Context context, String maintain) {
        // A null context cannot start an activity, so the call is silently ignored.
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, MaintainTipActivity.class);
        // Starting an activity from a context that is not an Activity requires NEW_TASK.
        // Activities keep their current task.
        if (!(context instanceof Activity)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("maintain", maintain);
        context.startActivity(intent);
    }
}
