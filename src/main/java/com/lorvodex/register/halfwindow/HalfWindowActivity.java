/*
 * Inflates the layout and shows the close button only when the close position extra is non-zero; a
 * tap on the button finishes the activity. Companion.start packs both experiment values as int
 * extras under the EXTRA keys and starts the activity from the given one.
 */
package com.lorvodex.register.halfwindow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvodex.xhs.R;

/**
 * Half-height window over the index that asks an older user to pick the tags to follow. The
 * experiment decides where its close button sits (0: no close button) and how many tags must be
 * chosen.
 */
public final class HalfWindowActivity extends AppCompatActivity {
    public static final String EXTRA_CLOSE_POSITION = "exp_close_position";
    public static final String EXTRA_LEAST_CHOSEN = "exp_least_chosen";

    /**
     * Stands in for a Kotlin companion object, so Java callers write
     * HalfWindowActivity.Companion.start(...).
     */
    public static final Companion Companion = new Companion();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.p03_activity_half_window);
        // A missing extra reads as 0, which hides the close button; any other value, such as 1 or
        // 2, shows it.
        int closePosition = getIntent().getIntExtra(EXTRA_CLOSE_POSITION, 0);
        View close = findViewById(R.id.p03_half_window_close);
        close.setVisibility(closePosition != 0 ? View.VISIBLE : View.GONE);
        close.setOnClickListener(v -> finish());
    }

    public static final class Companion {
        private Companion() {
        }

        public void start(Activity activity, int closePosition, int leastChosen) {
            Intent intent = new Intent(activity, HalfWindowActivity.class);
            intent.putExtra(EXTRA_CLOSE_POSITION, closePosition);
            intent.putExtra(EXTRA_LEAST_CHOSEN, leastChosen);
            activity.startActivity(intent);
        }
    }
}
