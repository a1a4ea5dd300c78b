/*
 * Binds a report row with a free-text field. It labels the row as ImageBinder does, sets the hint
 * and its themed color, and replaces any earlier text watcher on the EditText with a new one that
 * toggles the clear button and forwards each edit to ReportListener.onTextChanged. The clear
 * button's first visibility comes from the entry's stored content, and clicking it empties the
 * field, which in turn fires the watcher.
 */
package report.binder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import report.listener.ReportListener;
import l.f0.w1.skin.ThemeUtils;
import app.ui.ViewExtKt;

import com.lorvodex.entities.ReportContent;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.report.adapter.viewholder.ReportTextViewHolder;

import kotlin.collections.CollectionsKt;

public final class TextInputBinder {
    public final static void bind(ReportTextViewHolder holder, ReportContent data, int position, ReportListener listener) {
        boolean cancelVisible;
        if(data.isRequired()) {
            TextView reportItemName = (TextView)(holder.getView().findViewById(R.id.reportItemName));
            Context context = holder.getView().getContext();
            reportItemName.setText(context.getResources().getString(2131824451, data.getTitle()));
            Drawable drawable = context.getResources().getDrawable(2131234879);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            ((TextView)(holder.getView().findViewById(R.id.reportItemName))).setCompoundDrawables(null, null, drawable, null);
        } else {
            TextView reportItemName = (TextView)(holder.getView().findViewById(R.id.reportItemName));
            Context context = holder.getView().getContext();
            reportItemName.setText(context.getResources().getString(2131824450, data.getTitle()));
            ((TextView)(holder.getView().findViewById(R.id.reportItemName))).setCompoundDrawables(null, null, null, null);
        }

        EditText reportItemContent = (EditText)(holder.getView().findViewById(R.id.reportItemContent));;
        reportItemContent.setHint(data.getHint());
        reportItemContent.setHintTextColor(ThemeUtils.getSkinColor(2131100774));
        // The current watcher is kept in the view's tag under the reportItemContent id; removing
        // it first stops an earlier bind's watcher from also reporting edits for another position
        // or entry.
        Object previousWatcher = reportItemContent.getTag(R.id.reportItemContent);
        if(previousWatcher instanceof TextWatcher) {
            reportItemContent.removeTextChangedListener((TextWatcher)previousWatcher);
        }
        TextWatcher watcher = (new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // A null Editable is treated as empty text, so the clear button hides and the
                // listener receives an empty string.
                String text = s != null ? s.toString() : null;
                if(text == null) {
                    text = "";
                }

                ViewExtKt.setVisibilityWith((ImageView)(holder.getView().findViewById(R.id.reportItemCancel)), text.length() != 0, null);
                if(listener != null) {
                    listener.onTextChanged(text, position, data);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        reportItemContent.addTextChangedListener(watcher);
        // Storing the watcher in the tag is what lets the next bind find and remove it.
        reportItemContent.setTag(R.id.reportItemContent, watcher);
        ImageView reportItemCancel = (ImageView)(holder.getView().findViewById(R.id.reportItemCancel));

        // the clear button is shown when content already exists
        if(data.getContent().isEmpty()) {
            boolean isVisible;

            if(data.getContent().size() <= 0) {
                isVisible = false;
            } else {
                cancelVisible = CollectionsKt.first(data.getContent()).length() == 0;

                isVisible = !cancelVisible;
            }

            cancelVisible = isVisible;
        } else {
            cancelVisible = true;
        }

        ViewExtKt.setVisibilityWith(reportItemCancel, cancelVisible, null);
        // Setting the text to an empty string triggers afterTextChanged, which hides the button
        // and reports an empty string to the listener.
        reportItemCancel.setOnClickListener((new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                ((EditText)(holder.getView().findViewById(R.id.reportItemContent))).setText("");
            }
        }));
    }
}
