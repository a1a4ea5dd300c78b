/*
 * Lists config keys from the config store as rows, each marked enabled or not. The constructor
 * takes every key from the full map as disabled and then marks keys from the enabled map as
 * enabled. It then keeps only keys the filter accepts and sorts enabled ones to the top, storing
 * the result in data. Binding reads data by position: it shows each key in red or gray, and a tap
 * passes the key to onItemClickListener.
 */
package com.lorvodex.xhs.develop.configcenter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.xhs.R;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config.ConfigStoreProvider;
import l.f0.w1.skin.ThemeUtils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigCenterRvAdapter extends RecyclerView.Adapter<ConfigCenterRvAdapter.ViewHolder> {
    /**
     * Skin colors are resolved once in the constructor, not per bind; RED marks enabled rows and
     * GRAY marks the rest.
     */
    public final int GRAY;
    public final int RED;
    /**
     * Pairs of key and enabled flag in display order; starts empty and is replaced once at the end
     * of the constructor.
     */
    public List<Pair<String, Boolean>> data;
    public Function1<? super String, Unit> onItemClickListener;

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkParameterIsNotNull(view, "view");
        }
    }

    /**
     * The filter gets each key and returns whether it should appear; the click listener gets the
     * key of the tapped row.
     */
    public ConfigCenterRvAdapter(Function1<? super String, Boolean> filter, Function1<? super String, Unit> onItemClickListener) {
        Intrinsics.checkParameterIsNotNull(filter, "filter");
        Intrinsics.checkParameterIsNotNull(onItemClickListener, "onItemClickListener");
        this.onItemClickListener = onItemClickListener;
        this.data = CollectionsKt.emptyList();
        this.RED = ThemeUtils.getSkinColor(R.color.xhsTheme_colorRed);
        this.GRAY = ThemeUtils.getSkinColor(R.color.xhsTheme_colorGrayLevel5);
        // Either map may be null, and a null map adds no keys.
        Map<String, String> enabledKeys = ConfigStoreProvider.getInstance().getEnabledKeys();
        Map<String, String> all = ConfigStoreProvider.getInstance().getAll();
        LinkedHashMap<String, Boolean> linkedHashMap = new LinkedHashMap<>();
        if (all != null) {
            // Every known key starts as disabled; the map values are ignored and only the keys
            // matter.
            for (Map.Entry<String, String> entry : all.entrySet()) {
                linkedHashMap.put((String) entry.getKey(), false);
            }
        }
        if (enabledKeys != null) {
            // put on a key that is already present keeps its first position in the LinkedHashMap
            // and only flips the flag to true; a key found only in the enabled map is added at the
            // end.
            for (Map.Entry<String, String> entry2 : enabledKeys.entrySet()) {
                linkedHashMap.put((String) entry2.getKey(), true);
            }
        }
        // A second map preserves insertion order while dropping keys the filter rejects.
        LinkedHashMap<String, Boolean> linkedHashMap2 = new LinkedHashMap<>();
        for (Map.Entry<String, Boolean> entry3 : linkedHashMap.entrySet()) {
            if (filter.invoke((String) entry3.getKey()).booleanValue()) {
                linkedHashMap2.put(entry3.getKey(), entry3.getValue());
            }
        }
        List<Pair<String, Boolean>> list = MapsKt.toList(linkedHashMap2);
        // enabled keys are listed first
        this.data = CollectionsKt.sortedWith(list, new Comparator<Pair<String, Boolean>>() {
            // Enabled maps to -1 and disabled to 0, so enabled sorts first; sortedWith is stable,
            // so each group keeps map order, e.g. [a:false, b:true, c:false] becomes [b, a, c].
            public final int compare(Pair<String, Boolean> configItem, Pair<String, Boolean> configItem2) {
                return ComparisonsKt.compareValues(Integer.valueOf(configItem.getSecond().booleanValue() ? -1 : 0), Integer.valueOf(configItem2.getSecond().booleanValue() ? -1 : 0));
            }
        });
    }

    public int getItemCount() {
        return this.data.size();
    }

    /**
     * Sets the row's text and color from the pair at this position, then replaces any earlier
     * click listener on the recycled view.
     */
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        Intrinsics.checkParameterIsNotNull(viewHolder, "holder");
        View view = viewHolder.itemView;
        Intrinsics.checkExpressionValueIsNotNull(view, "holder.itemView");
        ((TextView) view.findViewById(R.id.tv_config_center_flag)).setText((CharSequence) this.data.get(position).getFirst());
        if (this.data.get(position).getSecond().booleanValue()) {
            View view2 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "holder.itemView");
            ((TextView) view2.findViewById(R.id.tv_config_center_flag)).setTextColor(this.RED);
        } else {
            View view3 = viewHolder.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view3, "holder.itemView");
            ((TextView) view3.findViewById(R.id.tv_config_center_flag)).setTextColor(this.GRAY);
        }
        // The listener captures the position it was bound with and reads data at that index when
        // clicked.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                ConfigCenterRvAdapter.this.onItemClickListener.invoke(ConfigCenterRvAdapter.this.data.get(position).getFirst());
            }
        });
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkParameterIsNotNull(viewGroup, "parent");
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate((int) R.layout.item_config_center_key, viewGroup, false);
        Intrinsics.checkExpressionValueIsNotNull(inflate, "itemView");
        return new ViewHolder(inflate);
    }
}
