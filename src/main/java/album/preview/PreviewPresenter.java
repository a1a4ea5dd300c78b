/*
 * Presents full-screen image previews and wires the preview screen to an album selection.
 * bindPayload routes each payload by type: an album payload pulls a cached SelectionModel and
 * image list by key, an images payload wraps plain URI strings, and a save payload copies the
 * shown image into the save directory. The SelectionModel from the last album payload is kept in
 * dataSource. The selection methods (select, index, count, list, item lookup) all go through it
 * and return empty defaults until an album payload has found a cached selection. Results go back
 * through PreviewView, whose activity is also used for the storage permission request.
 */
package album.preview;

import android.content.Context;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.common.util.UriUtil;
import com.facebook.imageformat.ImageFormat;
import com.facebook.imageformat.ImageFormatChecker;
import com.lorvodex.xhs.album.R;
import com.lorvodex.xhs.v2.album.entities.ImageBean;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import album.preview.cache.PreviewCache;
import app.main.home.page.album.selection.MediaSelectCache;
import app.main.home.page.album.selection.SelectionModel;
import album.util.BitmapUtils;
import album.util.ToastHelper;
import app.lifecycle.LifecyclePresenter;
import app.lifecycle.PayloadHolder;
import app.permission.PermissionResult;
import app.permission.PermissionUtils2;
import app.util.FileUtils2;
import app.util.Md5Utils;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PreviewPresenter extends LifecyclePresenter {
    public final PreviewView view;
    /**
     * Set only by loadAlbum, and only when the cache holds a selection for the key; a later album
     * payload with an unknown key leaves the previous model in place.
     */
    public SelectionModel dataSource;
    public final Context context;

    public PreviewPresenter(PreviewView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Delegates to the model's moveItem with both arguments unchanged; null means no album has
     * been loaded.
     */
    public final ImageBean getImageAt(int index, int type) {
        SelectionModel dataSource = this.dataSource;
        if (dataSource != null) {
            return dataSource.moveItem(index, type);
        }
        return null;
    }

    public final void selectImage(ImageBean data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        SelectionModel dataSource = this.dataSource;
        if (dataSource != null) {
            // A full selection still lets an already selected item through, so it can be
            // deselected; only adding a new item is refused, and then the view shows its empty
            // state.
            if (dataSource.isSelectionFull() && !dataSource.isSelected(data)) {
                view.showEmpty();
            } else {
                // An item whose media kind differs from the current selection is dropped silently,
                // with no view update.
                if (dataSource.isDifferentMediaKind(data)) {
                    return;
                }
                // toggles with the default value of the second argument
                SelectionModel.toggleSelection$default(dataSource, data, false, 2, null);
                // The view is refreshed after every toggle, whether the item was added or removed.
                view.showImage(data);
            }
        }
    }

    /**
     * All work runs in the permission callback, so nothing is copied until the write-storage
     * request has been answered.
     */
    public final void saveImage(SaveAction action) {
        PermissionUtils2 permissionUtils = PermissionUtils2.INSTANCE;
        AppCompatActivity activity = view.getActivity();
        Function1<PermissionResult, Unit> result = new Function1<PermissionResult, Unit>() {
            public final void onPermission(PermissionResult result) {
                // A null or denied result shows the failure toast and copies nothing.
                if (result == null || !result.isGranted()) {
                    ToastHelper.instance.showInfoToast(PreviewPresenter.this.getContext().getString(R.string.album_save_img_failed));
                    return;
                }
                File fileFromUri;
                String cacheDir = null;
                // Network images are read from the preview cache, keyed by the URI's full string.
                // If no path was cached, fileFromUri stays null and the failure toast below is
                // shown.
                if (UriUtil.isNetworkUri(action.getUri())) {
                    PreviewCache previewCache = PreviewCache.INSTANCE;
                    String uri = action.getUri().toString();
                    Intrinsics.checkExpressionValueIsNotNull((Object) uri, "action.uri.toString()");
                    String path = previewCache.getPath(uri);
                    if (path != null) {
                        cacheDir = path;
                    }
                    File file = null;
                    if (cacheDir != null) {
                        file = new File(cacheDir);
                    }
                    fileFromUri = file;
                } else {
                    // Local URIs are read straight from their path part.
                    fileFromUri = new File(action.getUri().getPath());
                }
                if (fileFromUri == null) {
                    ToastHelper.instance.showInfoToast(PreviewPresenter.this.getContext().getString(R.string.album_save_img_failed));
                    return;
                }

                // The detected format's extension is preferred. When the format has none, the
                // source file's whole name is used, so a source named photo.bin gives a target
                // named <md5>.photo.bin.
                ImageFormat imageFormat = ImageFormatChecker.getImageFormat(fileFromUri.getAbsolutePath());
                Intrinsics.checkExpressionValueIsNotNull((Object) imageFormat, "imageFormat");
                String extensionFileName = imageFormat.getFileExtension();
                if (extensionFileName == null) {
                    extensionFileName = fileFromUri.getName();
                }

                // Target is saveDir/<md5 of the URI string>.<ext>, so saving the same URI twice
                // always targets the same file name.
                StringBuilder sb = new StringBuilder();
                sb.append(BitmapUtils.instance.getSaveDirectory());
                sb.append(File.separator);
                sb.append(Md5Utils.md5OfText(action.getUri().toString()));
                sb.append(".");
                sb.append(extensionFileName);
                String path2 = sb.toString();
                FileUtils2.copyFileByPath(fileFromUri.getAbsolutePath(), path2);
                File copyFile = new File(path2);
                // Success is judged by whether a file exists at the target after the copy, not by
                // a result from the copy call; a file already at that path also passes.
                if (copyFile.exists()) {
                    BitmapUtils.instance.insertImageToGallery(PreviewPresenter.this.getContext(), copyFile);
                    ToastHelper.instance.showInfoToast(PreviewPresenter.this.getContext().getString(R.string.album_save_img_success));
                    return;
                }
                ToastHelper.instance.showInfoToast(PreviewPresenter.this.getContext().getString(R.string.album_save_img_failed));
            }


            // Adapts the Kotlin function type to onPermission; the Unit return value carries
            // nothing.
            @Override
            public Unit invoke(PermissionResult v) {
                onPermission(v);
                return Unit.INSTANCE;
            }
        };
        permissionUtils.requestPermissionsForResults(activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, result);
    }

    /**
     * Nothing is shown when the cache has no selection for the key. With isFull set, the view gets
     * a copy of the selected items in place of the album list, while index and total are passed
     * through unchanged.
     */
    public final void loadAlbum(AlbumAction action) {
        Pair<SelectionModel, ArrayList<ImageBean>> selection = MediaSelectCache.INSTANCE.getSelection(action.getAlbumDataKey());
        if (selection != null) {
            this.dataSource = selection.getFirst();
            ArrayList<ImageBean> images = selection.getSecond();
            if (action.isFull()) {
                List<ImageBean> selectedList = selection.getFirst().getSelectedList();
                ArrayList images2 = new ArrayList();
                CollectionsKt.toCollection((Iterable) selectedList, (Collection) images2);
                images = (ArrayList) images2;
            }
            this.view.showImagesAt(images, action.getIndex(), action.getTotal());
        }
    }


    /**
     * Builds one ImageBean per URI string, in order, with only the uri set; the list is sized to
     * the input up front. It is then copied into a fresh ArrayList before being handed to the view
     * with the start position.
     */
    public final void loadImages(ImagesAction action) {
        ArrayList<String> imageUris = action.getImages();
        ArrayList images = new ArrayList(CollectionsKt.collectionSizeOrDefault(imageUris, 10));
        Iterator iterator = imageUris.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object item = iterator.next();
            ImageBean imageBean = new ImageBean();
            imageBean.setUri((String) item);
            images.add(imageBean);
        }
        List list0 = new ArrayList();
        CollectionsKt.toCollection((Iterable) images, (Collection) list0);
        this.view.showImages((ArrayList) list0, action.getPosition());
    }

    /**
     * Payload types other than these three are ignored.
     */
    @Override  // app.lifecycle.LifecyclePresenter
    public <T> void bindPayload(PayloadHolder<T> action) {
        Intrinsics.checkParameterIsNotNull(action, "action");
        if (action instanceof AlbumAction) {
            loadAlbum((AlbumAction) action);
        } else if (action instanceof ImagesAction) {
            loadImages((ImagesAction) action);
        } else if (action instanceof SaveAction) {
            saveImage((SaveAction) action);
        }
    }

    /**
     * Returns -1 when no album is loaded; otherwise returns whatever index the model reports for
     * the item.
     */
    public final int getImageIndex(ImageBean data) {
        Intrinsics.checkParameterIsNotNull(data, "data");
        SelectionModel dataSource = this.dataSource;
        if (dataSource != null) {
            return dataSource.getSelectionIndex(data);
        }
        return -1;
    }

    public final Context getContext() {
        return this.context;
    }

    /**
     * Returns 0 both when no album is loaded and when the model has no selected list.
     */
    public final int getImageCount() {
        List<ImageBean> selectedList;
        SelectionModel selectionModel = this.dataSource;
        if (selectionModel == null || (selectedList = selectionModel.getSelectedList()) == null) {
            return 0;
        }
        return selectedList.size();
    }

    /**
     * Returns a new list each time, so callers can change it without touching the model's own
     * list; the ImageBean objects themselves are shared.
     */
    public final ArrayList<ImageBean> getImages() {
        List<ImageBean> selectedList;
        SelectionModel selectionModel = this.dataSource;
        if (selectionModel == null || (selectedList = selectionModel.getSelectedList()) == null) {
            return new ArrayList<>();
        }
        ArrayList list = new ArrayList();
        CollectionsKt.toCollection((Iterable) selectedList, (Collection) list);
        return (ArrayList) list;
    }

    /**
     * Carries the URI to save, both as the holder's payload and in its own field.
     */
    public final static class SaveAction extends PayloadHolder<Uri> {
        public SaveAction(Uri action) {
            super(action);
            Intrinsics.checkParameterIsNotNull(action, "uri");
            this.uri = action;
        }

        public final Uri uri;

        final public Uri getUri() {
            return this.uri;
        }
    }

    /**
     * The holder's payload is the start index; the key selects the cached selection, and isFull
     * switches the shown list to the selected items only.
     */
    public final static class AlbumAction extends PayloadHolder<Integer> {
        public AlbumAction(String albumDataKey, int index, boolean isFull, int total) {
            super(Integer.valueOf(index));
            Intrinsics.checkParameterIsNotNull(albumDataKey, "albumDataKey");
            this.albumDataKey = albumDataKey;
            this.index = index;
            this.isFull = isFull;
            this.total = total;
        }

        public String albumDataKey;

        final public String getAlbumDataKey() {
            return this.albumDataKey;
        }

        public final boolean isFull;

        public final int index;

        final public boolean isFull() {
            return isFull;
        }

        final public int getIndex() {
            return index;
        }

        public final int total;

        final public int getTotal() {
            return total;
        }
    }

    /**
     * The images and start position are kept in fields, and the value handed to the superclass is
     * not read by the presenter.
     */
    public final static class ImagesAction extends PayloadHolder<Object> {
        public ImagesAction(ArrayList<String> images, int position) {
            super("");
            Intrinsics.checkParameterIsNotNull(images, "images");
            this.images = images;
            this.position = position;
        }

        public final ArrayList<String> images;

        final public ArrayList<String> getImages() {
            return this.images;
        }

        public final int position;

        final public int getPosition() {
            return this.position;
        }
    }
}
