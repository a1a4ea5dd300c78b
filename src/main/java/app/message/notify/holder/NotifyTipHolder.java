/*
 * Binds an IconInfo to a header tip row. Under a staggered grid the row spans every column. The
 * divider's background comes from the theme drawable for the icon, and the tip text comes from
 * emptyStr. Clicks are ignored.
 */
package app.message.notify.holder;

import com.lorvodex.xhs.R;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import l.f0.w1.skin.ThemeUtils;
import app.note.share.IconInfo;
import app.widgets.adapter.SimpleAdapterItem;
import app.widgets.adapter.ViewHolder;

public class NotifyTipHolder extends SimpleAdapterItem<IconInfo> {

    @Override
    public int getLayoutResId() {
        return R.layout.item_message_header_tip;
    }

    /**
     * Clicks on the tip row do nothing.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void onBindDataView(ViewHolder viewHolder, IconInfo data, int position) {

        ViewGroup.LayoutParams layoutParams = viewHolder.getItemView().getLayoutParams();
        // Full span is set only when the layout params are StaggeredGridLayoutManager's; under
        // other layout managers the params are left unchanged.
        if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) layoutParams)
                    .setFullSpan(true);
        }
        viewHolder.findView(R.id.divider)
                .setBackground(ThemeUtils.getDrawable(data.icon));

        // emptyStr must be non-null because isEmpty is called on it; an empty value sets empty
        // text.
        viewHolder.getTextView(R.id.empty_str).setText(data.emptyStr.isEmpty() ? "" : data.emptyStr);
    }
}
