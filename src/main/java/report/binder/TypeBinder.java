/*
 * Binds a report category row: shows the item's name, shows the more indicator only when
 * getHasNext is true, and makes the whole row clickable.
 */
package report.binder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import report.listener.ReportListener;
import app.core.model.ReportItem;
import app.ui.ViewExtKt;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.report.adapter.viewholder.ReportTypeViewHolder;

public final class TypeBinder {
    public static final void bind(ReportTypeViewHolder holder, final ReportItem data, final int position, final ReportListener listener) {
        TextView reportItemTypename = (TextView)(holder.getView().findViewById(R.id.reportItemTypeName));
        reportItemTypename.setText(data.getName());
        ViewExtKt.setVisibilityWith((ImageView)(holder.getView().findViewById(R.id.hasReportMore)), data.getHasNext(), null);
        // A click calls onTypeClick with the position and item captured at bind time; a null
        // listener makes the click do nothing.
        holder.getView().setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if(listener != null) {
                    listener.onTypeClick(position, data);
                }

            }
        }));
    }

}
