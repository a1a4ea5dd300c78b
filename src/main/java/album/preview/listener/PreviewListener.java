/*
 * Callbacks for a tapped preview image with its position, and for page changes.
 */
package album.preview.listener;

import android.view.View;

import com.lorvodex.xhs.v2.album.entities.ImageBean;

public interface PreviewListener {
    void onItemClick(View view, ImageBean imageBean, int position);

    void onPageChanged(int position, int total);
}
