/*
 * A footer row that only inflates its fixed layout. It looks the same for any data.
 */
package app.message.notify.holder;

import com.lorvodex.xhs.R;
import app.widgets.adapter.SimpleAdapterItem;
import app.widgets.adapter.ViewHolder;

public class NotifyFooterHolder  extends SimpleAdapterItem<Object> {
    @Override
    public int getLayoutResId() {
        return R.layout.item_false_foot_view;
    }

    /**
     * Left empty on purpose: the footer layout has no fields that depend on the item.
     */
    @Override
    public void onBindDataView(ViewHolder viewHolder, Object data, int position) {

    }
}
