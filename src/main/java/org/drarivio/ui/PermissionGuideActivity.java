/*
 * Shows the guide layout over a colored window background and sets its animator view to repeat up
 * to Integer.MAX_VALUE times. It closes on a tap on the root view, or as soon as the activity
 * pauses. Every finish fades out.
 */
package org.drarivio.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.lorvodex.daemon.lib.R;

public class PermissionGuideActivity extends Activity implements View.OnClickListener {
    @Override
    public void finish() {
        super.finish();
        // No enter animation and a fade-out exit apply to every finish, whether it comes from a
        // tap or from a pause.
        overridePendingTransition(0, android.R.anim.fade_out);
    }

    @Override
    public void onClick(View v) {

        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawableResource(R.color.activity_permission_guide_bg);
        super.onCreate(savedInstanceState);


        setContentView(R.layout.pg_guide_layout);
        ViewGroup rootView = findViewById(R.id.root);

        rootView.setOnClickListener(this);

        PermissionAnimatorView animatorView = findViewById(R.id.animator_view);

        if (animatorView != null) {
            animatorView.setRepeatCount(Integer.MAX_VALUE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always finishes the activity, so leaving it in any way closes the guide instead
        // of keeping it in the back stack.
        finish();
    }
}
