/*
 * Exposes a list of album entries to a list-type view, handing each row's view creation to
 * AlbumView2 with the album at that position and any recycled view.
 */
package album.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lorvodex.xhs.v2.album.entities.AlbumBean;

import java.util.List;

import app.album.view.AlbumView2;

public final class AlbumAdapter extends BaseAdapter {
   public final AlbumView2 albumView;
   public final List<AlbumBean> list;

   public AlbumAdapter(AlbumView2 iAlbumView, List<AlbumBean> list) {
      this.albumView = iAlbumView;
      this.list = list;
   }

   @Override
   public int getCount() {
      return this.list.size();
   }

   @Override
   public Object getItem(int position) {
      return this.list.get(position);
   }

   @Override
   public long getItemId(int position) {
      // Ids are the positions themselves, so an id follows the slot, not the album, when the list
      // changes.
      return (long)position;
   }

   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      AlbumBean album = this.list.get(position);
      return this.albumView.getAlbumView(album, convertView, parent);
   }
}
