/*
 * Shows a centred text hint as the whole screen and sets the screen's title, both from string
 * resources.
 */
package com.lorvodex.matrix.v2.redscanner.scanner;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvodex.xhs.R;

/**
 * The code scanner the drawer's scan entry opens. The camera scanner itself belongs to the
 * scanner module; this screen is its place in the app and tells the user what it is for.
 */
public final class QrCodeScannerActivityV2 extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bare TextView is the content view, so no layout file is inflated.
        TextView hint = new TextView(this);
        hint.setGravity(Gravity.CENTER);
        hint.setText(R.string.p03_scanner_hint);
        setContentView(hint);
        setTitle(R.string.p03_scanner_title);
    }
}
