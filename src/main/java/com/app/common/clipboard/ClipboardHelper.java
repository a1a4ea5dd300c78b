/*
 * Shared singleton around the system ClipboardManager that remembers the last text it cleared.
 * clearClipboard stores that text and then empties the clipboard. getClipboardText hides any text
 * equal to the stored one, and reset drops it so the same text shows again.
 */
package com.app.common.clipboard;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;

/**
 * Reads and clears the text of the system clipboard for the copy-link check. Text the app has
 * cleared counts as consumed: where the system keeps it (clearing is not possible everywhere) it
 * is not read again until reset.
 */
public final class ClipboardHelper {
    public static final ClipboardHelper INSTANCE = new ClipboardHelper();

    /**
     * volatile so text marked consumed on one thread is seen by reads on another.
     */
    private volatile String consumedText;

    private ClipboardHelper() {
    }

    private static ClipboardManager manager(Context context) {
        return (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    private static String primaryText(Context context) {
        ClipboardManager manager = manager(context);
        if (manager == null || !manager.hasPrimaryClip()) {
            return "";
        }
        ClipData clip = manager.getPrimaryClip();
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first item is read; coerceToText also turns a URI or intent item into text.
        CharSequence text = clip.getItemAt(0).coerceToText(context);
        return text == null ? "" : text.toString().trim();
    }

    /**
     * The clipboard's text, trimmed; "" when there is none or it was consumed by clearClipboard.
     */
    public final String getClipboardText(Context context) {
        String text = primaryText(context);
        // Both sides are trimmed, so a consumed "link" also hides a clipboard holding "link\n".
        return text.equals(consumedText) ? "" : text;
    }

    /**
     * Marks the current text consumed and empties the clipboard.
     */
    public final void clearClipboard(Context context) {
        String text = primaryText(context);
        // An empty clipboard leaves the earlier consumed text in place.
        if (text.length() > 0) {
            consumedText = text;
        }
        ClipboardManager manager = manager(context);
        if (manager == null) {
            return;
        }
        // clearPrimaryClip exists from API 28 on. Older systems get an empty plain-text clip
        // instead, which primaryText reads back as "".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            manager.clearPrimaryClip();
        } else {
            manager.setPrimaryClip(ClipData.newPlainText("", ""));
        }
    }

    /**
     * Forgets the consumed text, so the same text is read again.
     */
    public final void reset() {
        consumedText = null;
    }
}
