/*
 * Fills a read-only report row: the title goes to the name view and the hint text to the content
 * view, with no listener calls and no required-field marking.
 */
package report.binder;

import android.widget.TextView;

import report.listener.ReportListener;

import com.lorvodex.entities.ReportContent;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.report.adapter.viewholder.ReportShowTextViewHolder;

public final class TextShowBinder {
    public final static void bind(ReportShowTextViewHolder holder, ReportContent data, int position, ReportListener listener) {
        TextView reportItemName = (TextView)holder.getView().findViewById(R.id.reportItemName);
        reportItemName.setText(data.getTitle());
        TextView reportItemContent = (TextView)holder.getView().findViewById(R.id.reportItemContent);
        reportItemContent.setText(data.getHint());
    }
}
