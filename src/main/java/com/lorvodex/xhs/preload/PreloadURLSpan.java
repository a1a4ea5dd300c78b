/*
 * Link span that, when tapped, opens WebPrivacyActivity and passes its own URL in the "extra_url"
 * extra, which that activity loads into its WebView.
 */
package com.lorvodex.xhs.preload;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import com.lorvodex.xhs.privacypolicy.WebPrivacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PreloadURLSpan extends URLSpan {
    public PreloadURLSpan(String url) {
        super(url);
    }

    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "widget");
        Intent intent = new Intent();
        intent.setClass(view.getContext(), WebPrivacyActivity.class);
        intent.putExtra("extra_url", getURL());
        view.getContext().startActivity(intent);
    }

    /**
     * Skips the super call, so the text keeps the paint it is given rather than getting URLSpan's
     * underline and link colour.
     */
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkParameterIsNotNull(textPaint, "ds");
    }
}
