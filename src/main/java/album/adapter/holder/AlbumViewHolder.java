/*
 * Fills one album row from an entity: the cover from its local file path, the display name and the
 * item count. A tap on the row is sent to the presenter as an album choice. bind can run again on
 * a recycled row, because it looks up the child views each time and replaces the click listener.
 */
package album.adapter.holder;

import android.view.View;
import android.widget.TextView;

import com.lorvodex.widgets.XYImageView;
import com.lorvodex.xhs.album.R;
import com.lorvodex.xhs.v2.album.entities.AlbumBean;

import app.album.view.AlbumPresenter;
import app.util.ScreenUtils;
import app.widgets.ImageParams;
import app.widgets.ImageStyle;

public final class AlbumViewHolder {
   public final View itemView;
   public final AlbumPresenter presenter;

   public AlbumViewHolder(View view, AlbumPresenter xhsAlbumPresent) {
      this.itemView = view;
      this.presenter = xhsAlbumPresent;
   }

   /**
    * Static accessor the anonymous click listener uses to reach the presenter.
    */
   public static final AlbumPresenter access$getPresenter$p(AlbumViewHolder holder) {
      return holder.presenter;
   }

   public final void bind(final AlbumBean album) {
      XYImageView coverView = (XYImageView)this.itemView.findViewById(R.id.cover);
      // Cover is loaded from the local file with rounded corners of 4dp
      coverView.setImageInfo(new ImageParams(new StringBuilder().append("file://").append(album.getCoverPath()).toString(), 0, 0, ImageStyle.ROUNDED_RECT, ScreenUtils.dpToPx(4.0F), 0, null, 0, 0.0F, 486, null));
      TextView titleView = (TextView)this.itemView.findViewById(R.id.albumTitle);
      titleView.setText(album.getDisplayName());
      TextView countView = (TextView)this.itemView.findViewById(R.id.albumNum);
      // The count is turned into a string first, so setText treats it as text rather than as a
      // resource id.
      countView.setText(String.valueOf(album.getCount()));
      this.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View clickedView) {
            AlbumViewHolder.access$getPresenter$p(AlbumViewHolder.this).selectAlbum(album);
         }
      });
   }
}
