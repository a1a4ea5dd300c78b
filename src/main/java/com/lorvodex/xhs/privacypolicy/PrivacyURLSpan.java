/*
 * Span that stands in for a plain URLSpan: on tap it first sends a tracking event and then opens
 * WebPrivacyActivity with the same URL in the "extra_url" extra. The event is assembled with
 * ShareSheetBuilder from three callbacks: LoadingPageConfig for the page, a local class that
 * writes the dialog type's text as extra info, and PolicyPageConfig for the item. The link is also
 * drawn without URLSpan's default styling.
 */
package com.lorvodex.xhs.privacypolicy;

import android.content.Intent;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;

import app.privacy.DialogType;
import app.tracker.ShareSheetBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import tracker.data.proto.model.ExtraInfo;

public final class PrivacyURLSpan extends URLSpan {
    public final DialogType dialogType;

    public PrivacyURLSpan(URLSpan uRLSpan, DialogType dialogType2) {
        // Only the URL is taken from the given span; none of its other state is kept.
        super(uRLSpan.getURL());
        Intrinsics.checkParameterIsNotNull(uRLSpan, "span");
        Intrinsics.checkParameterIsNotNull(dialogType2, "dialogType");
        this.dialogType = dialogType2;
    }

    /**
     * Static accessor that the nested DialogTypeConfig class uses to read dialogType.
     */
    public static final DialogType access$getDialogType$p(PrivacyURLSpan privacyURLSpan) {
        return privacyURLSpan.dialogType;
    }

    public void onClick(View view) {
        Intrinsics.checkParameterIsNotNull(view, "widget");
        ShareSheetBuilder shareSheetBuilder = new ShareSheetBuilder();
        shareSheetBuilder.withPageInfo(LoadingPageConfig.INSTANCE);
        // Records the dialog type that the link was opened from
        final class DialogTypeConfig extends Lambda implements Function1 {
            public DialogTypeConfig() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                invoke((ExtraInfo.Builder) o);
                return Unit.INSTANCE;
            }

            public final void invoke(ExtraInfo.Builder receiver) {
                Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
                // The dialog type is stored as text through toString, so the tracked value is that
                // type's string form.
                receiver.setValue(PrivacyURLSpan.access$getDialogType$p(PrivacyURLSpan.this).toString());
            }
        }
        shareSheetBuilder.withExtraInfo(new DialogTypeConfig());
        shareSheetBuilder.withItemInfo(PolicyPageConfig.INSTANCE);
        // Tracking is sent before the activity starts, so the event is recorded even if opening
        // the page then fails.
        shareSheetBuilder.track();
        Intent intent = new Intent();
        intent.setClass(view.getContext(), WebPrivacyActivity.class);
        intent.putExtra("extra_url", getURL());
        view.getContext().startActivity(intent);
    }

    /**
     * No super call, so URLSpan's underline and link colour are not applied.
     */
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkParameterIsNotNull(textPaint, "ds");
    }
}
