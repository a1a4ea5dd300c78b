/*
 * Click listener that dismisses the dialog it was built with; AlbumThemes attaches it to the video
 * tip's button.
 */
package app.album.view;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public final class DismissOnClickListener implements OnClickListener {
   public final Dialog dialog;

   public DismissOnClickListener(Dialog dialog) {
      this.dialog = dialog;
   }

   @Override
   public final void onClick(View view) {
      this.dialog.dismiss();
   }
}
