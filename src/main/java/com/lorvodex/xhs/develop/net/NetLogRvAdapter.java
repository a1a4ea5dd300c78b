/*
 * Shows brief network records in a RecyclerView, one row per BriefNetRecord, with method, host
 * plus path, status code, duration, start time and request source. Rows are inflated in
 * onCreateViewHolder, and each ViewHolder wires a click on its row to the listener captured at
 * that moment, passing the adapter position. onBindViewHolder reads the record at that position
 * from data and colors the status code blue for 200 to 300 and red otherwise.
 */
package com.lorvodex.xhs.develop.net;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.develop.net.store.BriefNetRecord;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import l.f0.w1.skin.ThemeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NetLogRvAdapter extends RecyclerView.Adapter<NetLogRvAdapter.ViewHolder> {
    /**
     * Status-code text colors, read once in the constructor and kept as final values.
     */
    public final int BLUE;
    public final int RED;
    public final Context context;
    /**
     * Both the item count and each bind come from this list, so its size must stay in step with
     * what the RecyclerView was last notified of.
     */
    public List<BriefNetRecord> data;
    public final LayoutInflater layoutInflater;
    /**
     * Defaults to a no-op, so a click made before a listener is set does nothing.
     */
    public Function1<? super Integer, Unit> onItemClickListener = DefaultItemClickAction.INSTANCE;
    /**
     * hh is the 12-hour field with no AM/PM marker, so 15:04:05 and 03:04:05 both show as
     * 03:04:05; the default time zone applies.
     */
    public final SimpleDateFormat simpleDataFormat = new SimpleDateFormat("hh:mm:ss", Locale.US);

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * The listener is captured here, so setOnItemClickListener only affects holders created
         * after the call.
         */
        public ViewHolder(final View itemView, final Function1<? super Integer, Unit> itemClickListener) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            Intrinsics.checkParameterIsNotNull(itemClickListener, "itemClickListener");
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    // -1 is RecyclerView.NO_POSITION, returned when the holder has no current
                    // adapter position, for example during removal; such clicks are dropped.
                    if (getAdapterPosition() != -1) {
                        itemClickListener.invoke(Integer.valueOf(getAdapterPosition()));
                    }
                }
            });
        }
    }

    /**
     * Only swaps the reference; rows change after the caller notifies the adapter.
     */
    public final void setData(List<BriefNetRecord> data) {
        Intrinsics.checkParameterIsNotNull(data, "<set-?>");
        this.data = data;
    }

    public final List<BriefNetRecord> getData() {
        return this.data;
    }

    public final Function1<Integer, Unit> getOnItemClickListener() {
        return (Function1<Integer, Unit>) this.onItemClickListener;
    }

    public final void setOnItemClickListener(Function1<? super Integer, Unit> onItemClickListener) {
        Intrinsics.checkParameterIsNotNull(onItemClickListener, "<set-?>");
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Intrinsics.checkExpressionValueIsNotNull((Object) holder.itemView, "holder.itemView");
        TextView textView = (TextView) holder.itemView.findViewById(R.id.tv_method);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "holder.itemView.tv_method");
        textView.setText(((BriefNetRecord) this.data.get(position)).getMethod());
        Intrinsics.checkExpressionValueIsNotNull((Object) holder.itemView, "holder.itemView");
        TextView textView2 = (TextView) holder.itemView.findViewById(R.id.tv_url);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView2, "holder.itemView.tv_url");
        StringBuilder stringBuilder = new StringBuilder();
        // Host and path are joined with no separator, so any leading slash must come from the
        // path.
        stringBuilder.append(((BriefNetRecord) this.data.get(position)).getHost());
        stringBuilder.append(((BriefNetRecord) this.data.get(position)).getPath());
        textView2.setText(stringBuilder.toString());
        Intrinsics.checkExpressionValueIsNotNull((Object) holder.itemView, "holder.itemView");
        TextView textView3 = (TextView) holder.itemView.findViewById(R.id.tv_code);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView3, "holder.itemView.tv_code");
        // The default status -1 is shown as -1 until a real code is stored.
        textView3.setText(String.valueOf(((BriefNetRecord) this.data.get(position)).getStatusCode()));
        Intrinsics.checkExpressionValueIsNotNull((Object) holder.itemView, "holder.itemView");
        TextView textView4 = (TextView) holder.itemView.findViewById(R.id.tv_duration);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView4, "holder.itemView.tv_duration");
        StringBuilder stringBuilder2 = new StringBuilder();
        // A duration of 120 shows as 120ms.
        stringBuilder2.append(((BriefNetRecord) this.data.get(position)).getResponseDuration());
        stringBuilder2.append("ms");
        textView4.setText(stringBuilder2.toString());
        Intrinsics.checkExpressionValueIsNotNull((Object) holder.itemView, "holder.itemView");
        TextView textView5 = (TextView) holder.itemView.findViewById(R.id.tv_start_time);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView5, "holder.itemView.tv_start_time");
        // The timestamp is treated as epoch milliseconds.
        textView5.setText(this.simpleDataFormat.format(new Date(((BriefNetRecord) this.data.get(position)).getTimestamp())));
        Intrinsics.checkExpressionValueIsNotNull((Object) holder.itemView, "holder.itemView");
        TextView textView6 = (TextView) holder.itemView.findViewById(R.id.tv_request_from);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView6, "holder.itemView.tv_request_from");
        textView6.setText(String.valueOf(((BriefNetRecord) this.data.get(position)).getRequestFrom()));
        int statusCode = ((BriefNetRecord) this.data.get(position)).getStatusCode();
        // The range is inclusive at both ends: 200 and 300 are blue, while 199, 301 and the
        // default -1 are red.
        if (200 > statusCode || 300 < statusCode) {
            Intrinsics.checkExpressionValueIsNotNull((Object) holder.itemView, "holder.itemView");
            ((TextView) holder.itemView.findViewById(R.id.tv_code)).setTextColor(this.RED);
        } else {
            Intrinsics.checkExpressionValueIsNotNull((Object) holder.itemView, "holder.itemView");
            ((TextView) holder.itemView.findViewById(R.id.tv_code)).setTextColor(this.BLUE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false, so RecyclerView adds the row itself while parent still supplies
        // the layout params.
        View view = this.layoutInflater.inflate(2131494074, parent, false);
        Intrinsics.checkExpressionValueIsNotNull((Object) view, "view");
        return new ViewHolder(view, this.onItemClickListener);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list; a null list is rejected by the constructor and by setData.
        return this.data.size();
    }

    public NetLogRvAdapter(Context context, List<BriefNetRecord> data) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(data, "data");
        this.context = context;
        this.data = data;
        this.layoutInflater = LayoutInflater.from(this.context);
        this.RED = ThemeUtils.getSkinColor(2131101124);
        this.BLUE = ThemeUtils.getSkinColor(2131101076);
    }
}
