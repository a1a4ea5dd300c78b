/*
 * Drives an album picker by loading the album list, optionally a video album, and then the items
 * of the chosen album, turning cursor rows into beans for an AlbumView2 while a SelectionModel
 * tracks the user's picks. Loading starts from checkStoragePermission or startLoading, which run
 * the album loader once; onLoadFinished passes its cursor to updateAlbums, which either shows the
 * first album at once or first waits for onVideoAlbumLoaded. switchAlbum then asks the media
 * loader for that album's items, and onCursorLoaded turns an item cursor into the image list,
 * restores pre-selected items and hands the list to the view. Taps arrive through onImageClicked
 * and toggleImage, which check media kind, the selection limit and video length before changing
 * the selection and the pre-select list. initLoaders binds the three loaders to an activity, and
 * release frees them and the cached selection.
 */
package app.album.view;

import android.content.Context;
import android.database.Cursor;

import androidx.fragment.app.FragmentActivity;

import com.lorvodex.xhs.album.R;
import com.lorvodex.xhs.v2.album.entities.AlbumBean;
import com.lorvodex.xhs.v2.album.entities.FileChoosingParams;
import com.lorvodex.xhs.v2.album.entities.ImageBean;
import com.lorvodex.xhs.v2.album.model.AlbumLoaderModel;
import com.lorvodex.xhs.v2.album.model.AlbumMediaLoaderModel;
import com.lorvodex.xhs.v2.album.model.VideoAlbumLoaderModel;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import app.main.home.page.album.selection.MediaSelectCache;
import app.main.home.page.album.selection.SelectionModel;
import app.main.home.page.album.selection.listener.AlbumCursorListener;
import app.main.home.page.album.selection.listener.AlbumLoadListener;
import app.main.home.page.album.selection.tag.SelectionTag;
import album.util.ToastHelper;
import app.permission.PermissionResult;
import app.permission.PermissionUtils2;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AlbumPresenter implements AlbumLoadListener, AlbumCursorListener {
   public final AlbumView2 view;
   /**
    * Albums shown in the picker, rebuilt from each album cursor; a video album, when one is added,
    * sits at index 1.
    */
   public final List<AlbumBean> albums;
   public final AlbumLoaderModel albumLoaderModel;
   public final VideoAlbumLoaderModel videoAlbumLoaderModel;
   public final AlbumMediaLoaderModel mediaLoaderModel;
   public final SelectionModel selectionManager;
   public AlbumListener listener;
   /**
    * Set by switchAlbum before the media load starts, so restorePreSelected sees the album whose
    * items are arriving; null until the first switch.
    */
   public AlbumBean currentAlbum;
   public boolean videoMode;
   /**
    * Becomes true once finishLoading has started the album loader; after that, later startLoading
    * calls only show the loading view again.
    */
   public boolean stopped;
   /**
    * hashCode of the last cursor onCursorLoaded handled; a cursor with the same hashCode is
    * skipped.
    */
   public int lastCursorHash;
   /**
    * Keeps checkStoragePermission from asking for the permission more than once per presenter.
    */
   public boolean permissionRequested;
   public FileChoosingParams chooseParams;
   public static final AlbumPresenter.Companion companion = new AlbumPresenter.Companion((DefaultConstructorMarker)null);

   /**
    * Copies the given list into a new ArrayList and stores it with the selection model in
    * MediaSelectCache, under this presenter's toString; release removes the entry with that same
    * key, and the key is returned so a caller can find the entry.
    */
   public final String logSelection(List<ImageBean> imageList) {
      Intrinsics.checkParameterIsNotNull(imageList, "imageList");
      String key = this.toString();
      ArrayList<ImageBean> images = new ArrayList<>();
      CollectionsKt.toCollection(imageList, images);
      MediaSelectCache.INSTANCE.putSelection(key, this.selectionManager, images);
      return key;
   }

   @Override
   public void onLoadReset() {
   }

   @Override
   public void onCursorLoaded(Cursor cursor) {
      Intrinsics.checkParameterIsNotNull(cursor, "cursor");
      // A cursor with the same hashCode as the previous one is ignored, so a repeated delivery
      // neither rebuilds the list nor replays pre-selection.
      if (this.lastCursorHash != cursor.hashCode()) {
         this.lastCursorHash = cursor.hashCode();
         ArrayList<ImageBean> images = new ArrayList<>();
         // When the cursor already sits past its first row, it is rewound and row 0 is read here,
         // so the loop below continues from row 1; a cursor still before its first row is read
         // entirely by the loop.
         if (cursor.getPosition() > 0) {
            cursor.moveToFirst();
            this.addImageIfExists(cursor, images);
         }

         while(cursor.moveToNext()) {
            this.addImageIfExists(cursor, images);
         }

         // Runs before the camera entry is inserted, so the placeholder can never match a
         // pre-selected path.
         this.restorePreSelected(images);
         if (this.chooseParams.getCameraEntry()) {
            // placeholder item that opens the camera
            ImageBean cameraEntry = new ImageBean();
            cameraEntry.setPath("com.lorvodex.xhs.album.camera_entry");
            // Index 0 puts the camera placeholder ahead of every real image.
            images.add(0, cameraEntry);
         }

         this.view.showImages(images);
         AlbumListener albumListener = this.listener;
         if (albumListener != null) {
            // With a camera entry the list holds at least one item, so this reports false even
            // when no image file was found.
            albumListener.onEmptyChanged(images.isEmpty());
         }
      }
   }

   /**
    * Keeps a row only when the file at its path exists on disk, so entries for deleted files never
    * reach the view.
    */
   public final void addImageIfExists(Cursor cursor, ArrayList<ImageBean> images) {
      ImageBean image = ImageBean.Companion.valueOf(cursor);
      if ((new File(image.getPath())).exists()) {
         images.add(image);
      }
   }

   /**
    * Binds each loader to the activity with this presenter as its listener.
    */
   public final void initLoaders(FragmentActivity fragmentActivity) {
      Intrinsics.checkParameterIsNotNull(fragmentActivity, "fragmentActivity");
      this.albumLoaderModel.bind(fragmentActivity, this);
      this.mediaLoaderModel.bind(fragmentActivity, this);
      this.videoAlbumLoaderModel.bind(fragmentActivity, this);
   }

   public final void selectAlbum(AlbumBean album) {
      Intrinsics.checkParameterIsNotNull(album, "album");
      this.switchAlbum(album);
   }

   /**
    * Stores the parameters and hands the same object to the selection model.
    */
   public final void setChooseParams(FileChoosingParams fileChoosingParams) {
      Intrinsics.checkParameterIsNotNull(fileChoosingParams, "fileChoosingParams");
      this.chooseParams = fileChoosingParams;
      this.selectionManager.setParams(fileChoosingParams);
   }

   /**
    * restoring is true when an earlier pick from the pre-select list is being re-applied; in that
    * case the pre-select list is left unchanged.
    */
   public final void toggleImage(ImageBean data, boolean restoring) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      // Items the selection model reports as a different media kind are ignored without any
      // message.
      if (this.selectionManager.isDifferentMediaKind(data)) {
         return;
      }
      // A full selection still lets an already selected item through, so that item can be
      // deselected.
      if (this.selectionManager.isSelectionFull() && !this.selectionManager.isSelected(data)) {
         ToastHelper.instance.showInfoToast(this.view.getHostActivity().getString(R.string.album_select_max_count_tips, new Object[]{String.valueOf(this.chooseParams.maxCount())}));
         return;
      }

      // Length limits apply only to items whose MIME type starts with "video", compared
      // case-sensitively.
      if (StringsKt.startsWith(data.getMimeType(), "video", false)) {
         FileChoosingParams params = this.chooseParams;
         long duration = data.getDuration();
         long millisPerSecond = 1000;
         // Both sides are cut to whole seconds before comparing. With a minimum of 3000 ms, a 2999
         // ms clip gives 2 < 3 and is refused, while a 3500 ms clip gives 3 < 3, which is false,
         // so it passes.
         if (duration / millisPerSecond < params.getVideo().getMinDuration() / millisPerSecond) {
            AlbumThemes themes = AlbumThemes.instance;
            BaseActivity hostActivity = this.view.getHostActivity();
            String tip = this.view.getHostActivity().getString(R.string.album_select_video_too_short, new Object[]{companion.formatDuration(params.getVideo().getMinDuration(), this.view.getHostActivity())});
            Intrinsics.checkExpressionValueIsNotNull((Object)tip, "iAlbumView.getHostActivi…mView.getHostActivity()))");
            themes.showIllegalVideoTip(hostActivity, tip);
            return;
         }

         // The same whole-second rule applies to the maximum. With 60000 ms, a 60999 ms clip gives
         // 60 > 60, which is false, so it passes, while a 61000 ms clip gives 61 and is refused.
         if (data.getDuration() / millisPerSecond > params.getVideo().getMaxDuration() / millisPerSecond) {
            AlbumThemes themes = AlbumThemes.instance;
            BaseActivity hostActivity = this.view.getHostActivity();
            String tip = this.view.getHostActivity().getString(R.string.album_select_video_too_long, new Object[]{companion.formatDuration(params.getVideo().getMaxDuration(), this.view.getHostActivity())});
            Intrinsics.checkExpressionValueIsNotNull((Object)tip, "iAlbumView.getHostActivi…mView.getHostActivity()))");
            themes.showIllegalVideoTip(hostActivity, tip);
            return;
         }
      }

      this.selectionManager.toggleSelection(data, restoring);
      // Only user taps edit the pre-select list, which mirrors each toggle by removing an item it
      // already holds and adding one it doesn't; restorePreSelected re-applies this list to later
      // image lists.
      if (!restoring) {
         if (this.chooseParams.getPreSelectList().contains(data)) {
            this.chooseParams.getPreSelectList().remove(data);
         } else {
            this.chooseParams.getPreSelectList().add(data);
         }
      }

      this.view.refreshSelection();
   }

   /**
    * Default-argument bridge: when bit 2 of mask is set, restoring was omitted and becomes false;
    * marker is not read.
    */
   public static void toggleImage$default(AlbumPresenter presenter, ImageBean data, boolean restoring, int mask, Object marker) {
      if ((mask & 2) != 0) {
         restoring = false;
      }

      presenter.toggleImage(data, restoring);
   }

   /**
    * Works only when the current album is the all-items album and the pre-select list is
    * non-empty; for each pre-selected entry, the first image with an equal path is toggled back
    * on.
    */
   public final void restorePreSelected(ArrayList<ImageBean> images) {
      AlbumBean album = this.currentAlbum;
      if (album != null) {
         ImageBean match;
         if (album.isAll() && !this.chooseParams.getPreSelectList().isEmpty()) {
            Iterator preSelectedIterator = this.chooseParams.getPreSelectList().iterator();

            while(preSelectedIterator.hasNext()) {
               ImageBean preSelected = (ImageBean)preSelectedIterator.next();
               Iterator imageIterator = images.iterator();

               while(true) {
                  if (!imageIterator.hasNext()) {
                     match = null;
                     break;
                  }

                  match = (ImageBean)imageIterator.next();
                  if (Intrinsics.areEqual((Object)match.getPath(), (Object)preSelected.getPath())) {
                     break;
                  }
               }

               // Pre-selected entries whose path isn't in this image list are skipped.
               if (match != null) {
                  // restoring = true keeps toggleImage from editing the pre-select list, which
                  // this loop is iterating over.
                  this.toggleImage(match, true);
               }
            }
         }
      }

   }

   public final void setListener(AlbumListener listener) {
      this.listener = listener;
   }

   @Override
   public void onLoadStarted(SelectionTag iAlbumLoader) {
      Intrinsics.checkParameterIsNotNull(iAlbumLoader, "iAlbumLoader");
   }

   @Override
   public void onLoadFinished(SelectionTag iAlbumLoader, Cursor cursor) {
      Intrinsics.checkParameterIsNotNull(iAlbumLoader, "iAlbumLoader");
      Intrinsics.checkParameterIsNotNull(cursor, "cursor");
      // The tag is compared with the loader objects themselves; a tag matching neither loader is
      // ignored.
      if (Intrinsics.areEqual(iAlbumLoader, this.albumLoaderModel)) {
         this.updateAlbums(cursor);
      } else if (Intrinsics.areEqual(iAlbumLoader, this.videoAlbumLoaderModel)) {
         this.onVideoAlbumLoaded(cursor);
      }

   }

   /**
    * Passed on to the album and media loaders; updateAlbums also reads the flag to skip the video
    * album step.
    */
   public final void setVideoMode(boolean videoMode) {
      this.videoMode = videoMode;
      this.albumLoaderModel.setVideoMode(videoMode);
      this.mediaLoaderModel.setVideoMode(videoMode);
   }

   /**
    * Answers with the selection model's canSelect result for the item.
    */
   public final boolean isSelected(ImageBean data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      return this.selectionManager.canSelect(data);
   }

   public final boolean isSingleMode(String mimeType) {
      Intrinsics.checkParameterIsNotNull(mimeType, "mimeType");
      return this.chooseParams.isSingleMode(mimeType);
   }

   public final int getSelectedIndex(ImageBean data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      return this.selectionManager.getSelectionIndex(data);
   }

   public final FileChoosingParams getChooseParams() {
      return this.chooseParams;
   }

   /**
    * An album is kept only when its cover file exists, so an album whose cover was deleted drops
    * out of the list.
    */
   public final void addAlbum(Cursor cursor) {
      AlbumBean album = AlbumBean.Companion.valueOf(cursor);
      if ((new File(album.getCoverPath())).exists()) {
         this.albums.add(album);
      }

   }

   /**
    * Frees all three loaders and removes the cache entry that logSelection stored under this
    * presenter's toString.
    */
   public final void release(FragmentActivity fragmentActivity) {
      Intrinsics.checkParameterIsNotNull(fragmentActivity, "fragmentActivity");
      this.albumLoaderModel.release();
      this.videoAlbumLoaderModel.release();
      this.mediaLoaderModel.release();
      MediaSelectCache.INSTANCE.removeSelection(this.toString());
   }

   /**
    * currentAlbum is set before loadAlbum runs, so restorePreSelected checks the incoming items
    * against this album; onlyShowImg is reset on every switch.
    */
   public final void switchAlbum(AlbumBean album) {
      album.setOnlyShowImg(false);
      this.view.setCurrentAlbum(album);
      this.currentAlbum = album;
      AlbumListener albumListener = this.listener;
      if (albumListener != null) {
         albumListener.onCurrentAlbumChanged();
      }

      this.mediaLoaderModel.loadAlbum(album);
   }

   public final int getAlbumCount() {
      return this.albums.size();
   }

   /**
    * Rebuilds albums from scratch. An empty result shows the empty view and stops; video mode
    * shows the first album at once; otherwise the video album loader runs and onVideoAlbumLoaded
    * finishes the job.
    */
   public final void updateAlbums(Cursor cursor) {
      this.albums.clear();
      // Same rewind rule as in onCursorLoaded: a cursor left past its first row is read from row 0
      // here, and the loop resumes after it.
      if (cursor.getPosition() > 0) {
         cursor.moveToFirst();
         this.addAlbum(cursor);
      }

      while(cursor.moveToNext()) {
         this.addAlbum(cursor);
      }

      if (this.albums.isEmpty()) {
         this.view.showEmptyView();
         return;
      }

      if (this.videoMode) {
         this.showFirstAlbum();
         return;
      }

      this.videoAlbumLoaderModel.startLoader();
   }

   /**
    * Shows the loading view on every call, but finishLoading starts the album loader only on the
    * first one.
    */
   public final void startLoading(FragmentActivity fragmentActivity) {
      this.view.showLoading();
      this.finishLoading(fragmentActivity);
   }

   public final void onImageClicked(ImageBean data) {
      Intrinsics.checkParameterIsNotNull(data, "data");
      // When the selection is full and the camera placeholder isn't part of it, the camera entry
      // is refused with the max-count tip; otherwise it is reported to the listener.
      if (data.isCameraEntry()) {
         if (this.selectionManager.isSelectionFull() && !this.selectionManager.isSelected(data)) {
            ToastHelper.instance.showInfoToast(this.view.getHostActivity().getString(R.string.album_select_max_count_tips, new Object[]{String.valueOf(this.chooseParams.maxCount())}));
         } else {
            AlbumListener albumListener = this.listener;
            if (albumListener != null) {
               albumListener.onCameraEntryClicked();
            }
         }
      } else if (!this.selectionManager.isDifferentMediaKind(data)) {
         // Single mode hands the item to the selection model and skips the limit check. Multi mode
         // changes no selection here and only refuses, with the tip, when the selection is full
         // and the item isn't in it; every path that isn't refused reaches showImageSelected.
         if (this.isSingleMode(data.getMimeType())) {
            this.selectionManager.onItemSelected(data);
         } else if (this.selectionManager.isSelectionFull() && !this.selectionManager.isSelected(data)) {
            ToastHelper.instance.showInfoToast(this.view.getHostActivity().getString(R.string.album_select_max_count_tips, new Object[]{String.valueOf(this.chooseParams.maxCount())}));
            return;
         }

         this.view.showImageSelected(data);
      }

   }

   public final List<ImageBean> getSelectedImages() {
      return this.selectionManager.getSelectedList();
   }

   public final void onVideoAlbumLoaded(Cursor cursor) {
      // The first row of the video album cursor becomes an album bean. It is inserted at index 1,
      // right after the first album, only when there are at least two albums, index 1 isn't
      // already equal to it, and its count is non-zero.
      cursor.moveToFirst();
      AlbumBean videoAlbum = AlbumBean.Companion.valueOf(cursor);
      if (this.albums.size() > 1 && !Intrinsics.areEqual(this.albums.get(1), videoAlbum)) {
         AlbumBean addedAlbum = AlbumBean.Companion.valueOf(cursor);
         if (addedAlbum.getCount() != 0L) {
            this.albums.add(1, addedAlbum);
            this.view.onAlbumAdded(addedAlbum);
         }
      }

      // The first album is shown whether or not a video album was added.
      this.showFirstAlbum();
   }

   /**
    * If the permission is granted, loading starts at once. Otherwise the permission is requested
    * on the first call only, and later calls do nothing until it is granted.
    */
   public final void checkStoragePermission(FragmentActivity fragmentActivity) {
      Intrinsics.checkParameterIsNotNull(fragmentActivity, "fragmentActivity");
      if (PermissionUtils2.INSTANCE.isPermissionGranted(fragmentActivity, "android.permission.WRITE_EXTERNAL_STORAGE")) {
         this.startLoading(fragmentActivity);
      } else if (!this.permissionRequested) {
         this.requestStoragePermission(fragmentActivity);
         // The flag is set as soon as the request call returns, not when the answer arrives.
         this.permissionRequested = true;
      }

   }

   /**
    * Shows the album list and notifies the listener before switching, then opens index 0, or the
    * empty view when there is no album.
    */
   public final void showFirstAlbum() {
      this.view.showAlbums(this.albums);
      AlbumListener albumListener = this.listener;
      if (albumListener != null) {
         albumListener.onAlbumsReady();
      }

      if (this.albums.isEmpty()) {
         this.view.showEmptyView();
      } else {
         this.switchAlbum(this.albums.get(0));
      }

   }

   public final void requestStoragePermission(final FragmentActivity fragmentActivity) {
      PermissionUtils2.INSTANCE.requestPermissionsForResults(fragmentActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, new Function1() {
         public final void onPermissionResult(PermissionResult result) {
            // A null result counts as a refusal: the view ends its loading state instead of the
            // loaders starting.
            if (result != null && result.isGranted()) {
               AlbumPresenter.this.startLoading(fragmentActivity);
            } else {
               AlbumPresenter.this.view.onLoadingFinished();
            }

         }

         @Override
         public Object invoke(Object result) {
            this.onPermissionResult((PermissionResult)result);
            return Unit.INSTANCE;
         }
      });
   }

   /**
    * Guarded by stopped, so the listener hears onLoadingStarted, and the album loader starts, at
    * most once per presenter.
    */
   public final void finishLoading(FragmentActivity fragmentActivity) {
      if (!this.stopped) {
         AlbumListener albumListener = this.listener;
         if (albumListener != null) {
            albumListener.onLoadingStarted();
         }

         this.albumLoaderModel.startLoader();
         this.stopped = true;
      }

   }

   /**
    * lastCursorHash starts at -1, so the first cursor is processed unless its hashCode is -1;
    * chooseParams holds a default-built object until setChooseParams replaces it.
    */
   public AlbumPresenter(AlbumView2 iAlbumView) {
      Intrinsics.checkParameterIsNotNull(iAlbumView, "iAlbumView");
      this.view = iAlbumView;
      this.albums = new LinkedList<>();
      this.albumLoaderModel = new AlbumLoaderModel();
      this.videoAlbumLoaderModel = new VideoAlbumLoaderModel();
      this.mediaLoaderModel = new AlbumMediaLoaderModel();
      this.selectionManager = new SelectionModel();
      this.lastCursorHash = -1;
      this.chooseParams = new FileChoosingParams(null, null, null, false, false, null, 63, null);
   }

   public static final class Companion {
      /**
       * Splits milliseconds into hours, minutes and seconds and appends each non-zero part with
       * its unit string; seconds get one decimal, the tenths digit, only when more than 100 ms are
       * left over. Example: 3723450 ms gives 1 hour, then 2 minutes with 123450 left, then 3
       * seconds with 3450 left, and 450 ms prints as 3.4. 3100 ms prints plain 3, and anything
       * under 1000 ms gives an empty string.
       */
      public final String formatDuration(long duration, Context context) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         StringBuilder builder = new StringBuilder();
         long remainder = (long)3600000;
         long units = duration / remainder;
         if (units > 0L) {
            StringBuilder part = new StringBuilder();
            part.append(units);
            part.append(context.getString(R.string.album_select_video_duration_unit_hour));
            builder.append(part.toString());
         }

         remainder = duration % remainder;
         units = remainder / (long)60000;
         if (units > 0L) {
            StringBuilder part = new StringBuilder();
            part.append(units);
            part.append(context.getString(R.string.album_select_video_duration_unit_minute));
            builder.append(part.toString());
         }

         remainder %= (long)60000;
         units = remainder / (long)1000;
         if (units > 0L) {
            remainder %= (long)1000;
            if (remainder > 100L) {
               StringBuilder part = new StringBuilder();
               part.append(units);
               part.append('.');
               part.append(remainder / (long)100);
               part.append(context.getString(R.string.album_select_video_duration_unit_second));
               builder.append(part.toString());
            } else {
               StringBuilder part = new StringBuilder();
               part.append(units);
               part.append(context.getString(R.string.album_select_video_duration_unit_second));
               builder.append(part.toString());
            }
         }

         String result = builder.toString();
         Intrinsics.checkExpressionValueIsNotNull((Object)result, "sb.toString()");
         return result;
      }

      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
