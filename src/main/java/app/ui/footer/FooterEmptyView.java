/*
 * Footer view that inflates a fixed layout into itself and fills its image and caption from an
 * EmptyViewConfig. Child views are found through a lazily built id-to-view map, so refreshView can
 * be called again without repeating the tree search.
 */
package app.ui.footer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.ResourceUtils;

import com.lorvodex.widgets.R;

import java.util.HashMap;

/**
 * 信息流底部空视图
 *
 */
public final class FooterEmptyView extends RelativeLayout {
    public final EmptyViewConfig config;
    public HashMap viewCache;

    /**
     * Creates the map on first use; a lookup that finds no view stores null, so that id is
     * searched again on the next call.
     */
    public View getCachedView(int containerId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View) this.viewCache.get(containerId);
        if (cachedView == null) {
            cachedView = this.findViewById(containerId);
            this.viewCache.put(containerId, cachedView);
        }

        return cachedView;
    }

    public final void refreshView() {
        ((ImageView) this.getCachedView(R.id.mEmptyImage)).setImageDrawable(ResourceUtils.getDrawable(((RelativeLayout) this).getContext(), this.config.getImageResId()));
        TextView mEmptyDesc = (TextView) this.getCachedView(R.id.mEmptyDesc);
        mEmptyDesc.setText(this.config.getText());
    }

    public FooterEmptyView(Context context, EmptyViewConfig mEmptyViewConfig) {
        super(context);
        this.config = mEmptyViewConfig;
        // Inflation must come before refreshView, which looks up children of the inflated layout.
        LayoutInflater.from(context).inflate(R.layout.widgets_view_foot_empty, this);
        this.refreshView();
    }
}
