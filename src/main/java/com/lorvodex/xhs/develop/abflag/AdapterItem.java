/*
 * Shows one string pair as a list row. The host inflates the layout from getLayoutResId, and
 * initViews then finds and keeps the key and value text views. bindData writes the pair's first
 * element into the key view and its second into the value view. initViews must run before
 * bindData, because bindData throws if either view is still unset.
 */
package com.lorvodex.xhs.develop.abflag;

import android.view.View;
import android.widget.TextView;

import com.lorvodex.xhs.R;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;


public final class AdapterItem implements app.widgets.adapter.AdapterItem<Pair<String, String>> {
    public TextView tvKey;
    public TextView tvValue;

    @Override
    public void bindData(Pair<String, String> pair, int i) {
        // A null pair throws here, before either view is touched.
        Intrinsics.checkParameterIsNotNull(pair, "pair");
        TextView keyView = this.tvKey;
        if (keyView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvKey");
        }
        // Throws an uninitialized-property error instead of a plain NullPointerException when
        // initViews has not run.
        keyView.setText(pair.getFirst());
        TextView valueView = this.tvValue;
        if (valueView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvValue");
        }
        valueView.setText(pair.getSecond());
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_redash_list_item;
    }

    @Override
    public void initViews(View rootView) {
        Intrinsics.checkParameterIsNotNull(rootView, "p0");
        View keyView = rootView.findViewById(R.id.tv_key);
        Intrinsics.checkExpressionValueIsNotNull(keyView, "p0.findViewById(R.id.tv_key)");
        this.tvKey = (TextView) keyView;
        View valueView = rootView.findViewById(R.id.tv_value);
        Intrinsics.checkExpressionValueIsNotNull(valueView, "p0.findViewById(R.id.tv_value)");
        this.tvValue = (TextView) valueView;
    }
}
