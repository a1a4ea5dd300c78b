/*
 * Passes the context and theme straight to XhsDialog; the second constructor serves Kotlin callers
 * that leave the theme out.
 */
package com.lorvodex.matrix.v2.base;

import android.content.Context;

import com.lorvodex.foundation.framework.v2.dialog.XhsDialog;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Router-tree dialog of the matrix screens; a theme of 0 takes the context's default dialog
 * theme.
 */
public abstract class MatrixDialog extends XhsDialog {

    public MatrixDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Kotlin default-argument form: bit 2 of the mask leaves the theme at 0.
     */
    public MatrixDialog(Context context, int theme, int mask, DefaultConstructorMarker marker) {
        // Mask 2 gives theme 0 whatever was passed; mask 0 keeps the given theme.
        this(context, (mask & 2) != 0 ? 0 : theme);
    }
}
