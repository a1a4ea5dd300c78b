/*
 * Lists settings entries as text rows, colouring each key by its flag, and lets the user overwrite
 * a value. The constructor reads every entry from the settings store, keeps those the caller's
 * filter accepts and sorts them so higher flags come first. Binding shows the key and value and
 * picks one of three theme colours from the flag. Tapping a row opens an edit dialog. Input that
 * reads as an int, a float, "true" or "false" is stored along with the state of the dialog's
 * switch, then data is rebuilt with the same filter and every row redraws.
 */
package com.lorvodex.xhs.develop.abflag;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.xhs.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import lib.core.config.ApiServiceProvider;
import app.config.ConfigStore;
import l.f0.w1.skin.ThemeUtils;
import app.notification.style.ToastUtils;

public final class ExpSettingAdapter extends RecyclerView.Adapter<ExpSettingAdapter.ExpViewHolder> {
    /**
     * Key colour for flag 0.
     */
    public final int GRAY;
    /**
     * Rows as key and value text. The list is replaced whole on each rebuild and never changed in
     * place.
     */
    public List<Pair<String, String>> data;
    /**
     * Caller's predicate, applied at construction and again after every confirmed edit.
     */
    public final Function1<Pair<String, String>, Boolean> filter;
    /**
     * Key colour for any flag other than 0 or 1.
     */
    public final int RED;
    /**
     * Key colour for flag 1.
     */
    public final int ORG;

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.data.size();
    }

    public ExpSettingAdapter(Function1<? super Pair<String, String>, Boolean> filter) {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        this.filter = (Function1<Pair<String, String>, Boolean>) (Function1) filter;
        // The colours are resolved once here and reused for every row bound afterwards.
        this.RED = ThemeUtils.getSkinColor(R.color.base_red_01);
        this.ORG = ThemeUtils.getSkinColor(R.color.base_yellow_04);
        this.GRAY = ThemeUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel3);
        // Every setting becomes a key/value string pair before filtering.
        Iterable<Pair<String, String>> iterable = MapsKt.toList(ApiServiceProvider.getSettings().getAll());
        Function1<Pair<String, String>, Boolean> currentFilter = this.filter;
        Collection filtered = new ArrayList();
        for (Pair<String, String> item : iterable) {
            if (currentFilter.invoke(item).booleanValue()) {
                filtered.add(item);
            }
        }
        // highest flag first
        this.data = CollectionsKt.sortedWith(filtered, new Comparator<Pair<String, String>>() {
            @Override // java.util.Comparator
            public final int compare(Pair<String, String> left, Pair<String, String> right) {
                // Negating both flags turns the ascending compareValues into descending flag
                // order. Flags 2 and 0 become -2 and 0, so the row with flag 2 sorts first.
                // getFlag is asked again on every comparison.
                return ComparisonsKt.compareValues(Integer.valueOf(ApiServiceProvider.getSettings().getFlag(left.getFirst()) * -1), Integer.valueOf(ApiServiceProvider.getSettings().getFlag(right.getFirst()) * -1));
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ExpViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because the RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_exp_setting_scratch, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "itemView");
        return new ExpViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ExpViewHolder holder, int i) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Pair<String, String> pair = this.data.get(i);
        View view = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        TextView flagView = (TextView) view.findViewById(R.id.tv_exp_flag);
        Intrinsics.checkExpressionValueIsNotNull(flagView, "holder.itemView.tv_exp_flag");
        flagView.setText(pair.getFirst());
        View valueItemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(valueItemView, "holder.itemView");
        TextView valueView = (TextView) valueItemView.findViewById(R.id.tv_exp_value);
        Intrinsics.checkExpressionValueIsNotNull(valueView, "holder.itemView.tv_exp_value");
        // The value is shown exactly as stored text, without parsing.
        valueView.setText(pair.getSecond());
        // Flag 0 colours the key GRAY, flag 1 ORG, and any other value, such as 2 or -1, RED. Only
        // the key text is coloured.
        int flag = ApiServiceProvider.getSettings().getFlag(pair.getFirst());
        View colorItemView = holder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(colorItemView, "holder.itemView");
        ((TextView) colorItemView.findViewById(R.id.tv_exp_flag)).setTextColor(flag != 0 ? flag != 1 ? this.RED : this.ORG : this.GRAY);
    }

    public final class ExpViewHolder extends RecyclerView.ViewHolder {
        public final View view;

        public ExpViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
            this.view = view;
            // The position is read when the click happens, so a recycled holder opens the row it
            // is bound to now.
            view.setOnClickListener(new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public final void onClick(View clickedView) {
                    final Pair pair = (Pair) ExpSettingAdapter.this.data.get(ExpViewHolder.this.getAdapterPosition());
                    // This dialog layout holds the value input and the switch read on confirm.
                    final View dialogView = LayoutInflater.from(ExpViewHolder.this.getView().getContext()).inflate(R.layout.dialog_flag_edit, (ViewGroup) null, false);
                    new AlertDialog.Builder(ExpViewHolder.this.getView().getContext()).setView(dialogView).setTitle("修改实验值").setMessage((CharSequence) pair.getFirst()).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override // android.content.DialogInterface.OnClickListener
                        public final void onClick(DialogInterface dialogInterface, int i) {
                            View contentView = dialogView;
                            Intrinsics.checkExpressionValueIsNotNull(contentView, "contentView");
                            EditText valueInput = (EditText) contentView.findViewById(R.id.et_exp_value);
                            Intrinsics.checkExpressionValueIsNotNull(valueInput, "contentView.et_exp_value");
                            String input = valueInput.getText().toString();
                            // accept integers, floats and booleans
                            try {
                                // The checks run in order: int, then float, then the exact words.
                                // "7" passes the first check and "0.5" the second.
                                // Float.parseFloat also accepts forms such as "1e3" or "NaN".
                                // "TRUE" fails every check and shows the notice.
                                Integer.parseInt(input);
                            } catch (NumberFormatException e) {
                                try {
                                    Float.parseFloat(input);
                                } catch (NumberFormatException e2) {
                                    if (!Intrinsics.areEqual((Object) input, (Object) "true") && !Intrinsics.areEqual((Object) input, (Object) "false")) {
                                        Context context = ExpViewHolder.this.getView().getContext();
                                        // When the view has no context, null is passed to the
                                        // toast in place of the message.
                                        ToastUtils.show(context != null ? context.getString(R.string.exp_edit_notify_string) : null);
                                        return;
                                    }
                                }
                            }
                            // The value is stored as the typed text, not as a converted number or
                            // boolean.
                            ConfigStore settings = ApiServiceProvider.getSettings();
                            String key = (String) pair.getFirst();
                            View contentView2 = dialogView;
                            Intrinsics.checkExpressionValueIsNotNull(contentView2, "contentView");
                            Switch storageSwitch = (Switch) contentView2.findViewById(R.id.switch_enable_storage);
                            Intrinsics.checkExpressionValueIsNotNull(storageSwitch, "contentView.switch_enable_storage");
                            // The third argument is whether the dialog's switch was checked when
                            // confirm was pressed.
                            settings.setValue(key, input, storageSwitch.isChecked());
                            ExpSettingAdapter expSettingAdapter = ExpSettingAdapter.this;
                            // Reloads all settings and runs the same filter, so an entry the
                            // filter now rejects leaves the list.
                            Iterable<Pair<String, String>> iterable = MapsKt.toList(ApiServiceProvider.getSettings().getAll());
                            Function1 currentFilter = ExpSettingAdapter.this.filter;
                            ArrayList filtered = new ArrayList();
                            for (Pair<String, String> item : iterable) {
                                if (((Boolean) currentFilter.invoke(item)).booleanValue()) {
                                    filtered.add(item);
                                }
                            }
                            expSettingAdapter.data = filtered;
                            // Every visible row is rebound, so key colours are read from getFlag
                            // again for the updated store.
                            ExpSettingAdapter.this.notifyDataSetChanged();
                        }
                    }).create().show();
                }
            });
        }

        /**
         * Supplies the row view whose context inflates the dialog and looks up the notice text.
         */
        public final View getView() {
            return this.view;
        }
    }
}
