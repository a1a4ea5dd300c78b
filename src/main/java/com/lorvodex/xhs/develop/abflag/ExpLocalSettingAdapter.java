/*
 * Lists locally stored experiment values as integer rows and lets the user overwrite one. The
 * constructor and each confirmed edit build data the same way. They read every entry from the
 * config store, keep those whose value parses as an int, and then keep those the caller's filter
 * accepts. Tapping a row opens a dialog with an input field. A whole number is written back under
 * the row's key, the list is rebuilt and all rows redraw, while any other input only shows a
 * notice.
 */
package com.lorvodex.xhs.develop.abflag;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.xhs.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lib.core.config.ApiServiceProvider;
import app.notification.style.ToastUtils;

public final class ExpLocalSettingAdapter extends RecyclerView.Adapter<ExpLocalSettingAdapter.ViewHolder> {
    /**
     * Rows after filtering, in the order the store's getAll yields them. The list is only ever
     * replaced whole, so positions used by binding and clicks refer to the list from the last
     * rebuild.
     */
    public List<Pair<String, Integer>> data;
    /**
     * Caller's predicate: a row is kept only where it returns true, and the same predicate runs
     * again on every rebuild after an edit.
     */
    public final Function1<Pair<String, Integer>, Boolean> filter;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.data.size();
    }

    /**
     * The store keeps each value as JSON text; experiment values are whole numbers, so the rows
     * hold those that read as an int and leave out flags of other kinds.
     */
    private static Map<String, Integer> intValues(Map<String, String> all) {
        // A LinkedHashMap keeps the store's iteration order, so rows appear in that order.
        Map<String, Integer> values = new LinkedHashMap<>();
        for (Map.Entry<String, String> entry : all.entrySet()) {
            try {
                // trim lets " 12 " read as 12. Values such as "true" or "1.5" throw
                // NumberFormatException and are dropped, and a null value throws
                // NullPointerException and is dropped as well.
                values.put(entry.getKey(), Integer.parseInt(entry.getValue().trim()));
            } catch (NumberFormatException | NullPointerException notAnInt) {
                // not an experiment value
            }
        }
        return values;
    }

    public ExpLocalSettingAdapter(Function1<? super Pair<String, Integer>, Boolean> filter) {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        // The cast only narrows the wildcard type; the same function object is kept and invoked.
        this.filter = (Function1<Pair<String, Integer>, Boolean>) (Function1) filter;
        // For example, a store holding a="3" and b="x" yields the single pair (a, 3) before the
        // filter runs.
        Iterable<Pair<String, Integer>> iterable = MapsKt.toList(intValues(ApiServiceProvider.getConfigStore().getAll()));
        Function1<Pair<String, Integer>, Boolean> currentFilter = this.filter;
        ArrayList filtered = new ArrayList();
        for (Pair<String, Integer> item : iterable) {
            if (currentFilter.invoke(item).booleanValue()) {
                filtered.add(item);
            }
        }
        this.data = filtered;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the row to itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exp_local_setting_scratch, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
        return new ViewHolder(itemView);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Pair<String, Integer> pair = this.data.get(position);
        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        TextView flagView = (TextView) view.findViewById(R.id.tv_exp_flag);
        Intrinsics.checkExpressionValueIsNotNull(flagView, "holder.itemView.tv_exp_flag");
        flagView.setText(pair.getFirst());
        View valueItemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(valueItemView, "holder.itemView");
        TextView valueView = (TextView) valueItemView.findViewById(R.id.tv_exp_value);
        // The Integer is unboxed and printed in decimal, so 7 shows as "7".
        valueView.setText(String.valueOf(pair.getSecond().intValue()));
    }

    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
            // The listener is set once per holder and looks up the position at click time, so a
            // recycled holder edits the row it is bound to now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    final Pair<String, Integer> pair = ExpLocalSettingAdapter.this.data.get(ViewHolder.this.getAdapterPosition());
                    final View dialogView = LayoutInflater.from(ViewHolder.this.view.getContext()).inflate(R.layout.edit_exp_item, (ViewGroup) null);
                    // The dialog view is inflated without a parent. The title and button label are
                    // fixed texts, and the message is the row's key.
                    new AlertDialog.Builder(ViewHolder.this.view.getContext()).setView(dialogView).setTitle("修改实验值").setMessage(pair.getFirst()).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int which) {
                            View contentView = dialogView;
                            Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
                            EditText valueInput = (EditText) contentView.findViewById(R.id.et_exp_value);
                            Intrinsics.checkExpressionValueIsNotNull(valueInput, "contentView.et_exp_value");
                            String input = valueInput.getText().toString();
                            try {
                                // This parse is only a check. "42" passes, while "4.2" or an empty
                                // field shows the notice and returns, so nothing is stored and the
                                // dialog closes.
                                Integer.parseInt(input);
                            } catch (NumberFormatException e) {
                                ToastUtils.show(ViewHolder.this.view.getContext().getString(R.string.exp_edit_notify));
                                return;
                            }
                            // Stored as an int; parsing again cannot fail because the check above
                            // passed.
                            ApiServiceProvider.getConfigStore().setValue(pair.getFirst(), Integer.parseInt(input));
                            // The rebuild repeats the constructor's steps, so the new value shows
                            // in its stored form and the filter applies again. A row the filter
                            // now rejects drops out of the list.
                            Iterable<Pair<String, Integer>> iterable = MapsKt.toList(intValues(ApiServiceProvider.getConfigStore().getAll()));
                            Function1 currentFilter = ExpLocalSettingAdapter.this.filter;
                            ArrayList filtered = new ArrayList();
                            for (Pair<String, Integer> item : iterable) {
                                if (((Boolean) currentFilter.invoke(item)).booleanValue()) {
                                    filtered.add(item);
                                }
                            }
                            ExpLocalSettingAdapter.this.data = filtered;
                            // All rows are redrawn, since the rebuilt list may differ in size and
                            // order from before.
                            ExpLocalSettingAdapter.this.notifyDataSetChanged();
                        }
                    }).create().show();
                }
            });
        }
    }
}
