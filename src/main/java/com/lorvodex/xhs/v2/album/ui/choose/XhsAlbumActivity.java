/*
 * Runs the album picking screen: onCreate loads albums, reads a callback key and
 * FileChoosingParams from the intent and, when they are valid, builds the top and bottom bars and
 * subscribes one listener to three bus events. Selections leave through
 * AlbumNavigator.deliverResult under callbackKey, from the confirm button, a close event or a
 * captured photo; permission denials send ERROR and onDestroy sends CANCEL. The camera path runs
 * finishWithResult(CALL_CAMERA), then launchCamera, then onActivityResult, which share
 * cameraImagePath and requestCode. Album-list slides animate translationY and share one listener
 * that sets visibility and the title. View lookups go through a lazily built id cache.
 */
package com.lorvodex.xhs.v2.album.ui.choose;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.ObservableSubscribeProxy;
import com.uber.autodispose.ScopeProvider;
import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.xhs.album.R;
import com.lorvodex.xhs.v2.album.config.SelectWithPreviewConfig;
import com.lorvodex.xhs.v2.album.entities.AlbumBean;
import com.lorvodex.xhs.v2.album.entities.FileChoosingParams;
import com.lorvodex.xhs.v2.album.entities.ImageBean;
import com.lorvodex.xhs.v2.album.ui.clip.CropShape;
import com.lorvodex.xhs.v2.album.ui.view.XhsAlbumView;
import com.lorvodex.xhstheme.R.color;
import com.lorvodex.xhstheme.R.drawable;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.log.AppLogger;
import album.collect.AlbumNavigator;
import album.collect.CallResult;
import album.util.BitmapUtils;
import app.album.view.AlbumView2;
import app.album.view.AlbumThemes;
import app.album.view.AlbumTrackListener;
import lib.core.comm.bus.ServiceLocator;
import lib.core.comm.bus.observer.EventObserver;
import l.f0.w1.skin.ThemeUtils;
import app.ui.ViewExtKt;
import app.util.FileUtils2;
import app.permission.PermissionUtils2;
import app.push.dispatch.ThreadManager;
import app.notification.style.ToastUtils;

public final class XhsAlbumActivity extends BaseActivity {
    public TextView titleText;
    public ImageView arrowView;
    /**
     * Set only by initBottomArea, so confirmButton and previewButton stay null in all-single mode;
     * every use therefore null-checks them.
     */
    public TextView confirmButton;
    public TextView previewButton;
    /**
     * Written by launchCamera just before the capture intent starts, read and reset to empty by
     * onActivityResult; it is the only link between the two calls.
     */
    public String cameraImagePath;
    /**
     * Maps a view id to the view found for it; created on the first _$_findCachedViewById call and
     * emptied by _$_clearFindViewByIdCache.
     */
    public HashMap viewCache;
    /**
     * Key under which every deliverResult call reaches the caller; it stays empty when the intent
     * has no "callbackKey" extra.
     */
    public String callbackKey = "";
    public final String TAG = "XhsAlbumActivity";
    /**
     * Read by almost every method; replaced in readIntentParams only when the intent carries
     * "album_select_config", otherwise the default built in the constructor stays.
     */
    public FileChoosingParams selectionParams;
    public final EventObserver eventListener;
    /**
     * Fixed at 100 in the constructor; launchCamera starts the capture with it and
     * onActivityResult ignores any other code.
     */
    public final int requestCode;
    /**
     * Shared by slideInAlbum and slideOutAlbum; each call attaches it to a new animator, so
     * listeners do not pile up on one object.
     */
    public Animator.AnimatorListener animationListener;

    public XhsAlbumActivity() {
        // Default params, used whenever the intent supplies no config.
        FileChoosingParams default_init_value = new FileChoosingParams(null, null, null, false, false, null, 63, null);
        this.selectionParams = default_init_value;
        this.eventListener = new EventObserver() {
            // Receives the three events subscribed in onCreate and dispatches on the event name;
            // other names fall through and do nothing.
            public final void onNotify(Event event) {
                if (Intrinsics.areEqual((Object) event.getName(), (Object) "event_name_close_album")) {
                    Bundle bundleFromEvent = event.getData();
                    // A close event that carries an image returns just that image. Without one it
                    // goes through finishWithResult(SUCCESS), which delivers and finishes only
                    // when at least one item is selected, so with an empty selection the screen
                    // stays open.
                    ImageBean selectedImage = (ImageBean) bundleFromEvent.getParcelable("key_image");
                    if (selectedImage != null) {
                        XhsAlbumActivity.this.deliverSingleImage(selectedImage);
                        return;
                    }
                    XhsAlbumActivity.this.finishWithResult(CallResult.SUCCESS);
                    return;
                }
                if (Intrinsics.areEqual((Object) event.getName(), (Object) "event_name_refresh")) {
                    // A refresh re-reads the selection into the album view first, so the confirm
                    // button then counts the updated list.
                    XhsAlbumView albumView = (XhsAlbumView) XhsAlbumActivity.this._$_findCachedViewById(R.id.xhsAlbumView);
                    albumView.refreshSelection();
                    XhsAlbumActivity.this.updateConfirmButton();
                    return;
                }
                if (Intrinsics.areEqual((Object) event.getName(), (Object) "event_name_finish_album")) {
                    // Closes without delivering anything here; the CANCEL result is sent later by
                    // onDestroy.
                    XhsAlbumActivity.this.finish();
                }

            }
        };
        this.animationListener = new Animator.AnimatorListener() {
            public void onAnimationRepeat(Animator animation) {
            }

            // At the end of a slide the view sits at 0 (shown) or at minus its height (hidden).
            // Example: with a height of 600, sliding out ends at -600, so the view is set gone;
            // sliding in ends at 0, so it stays visible. The title and arrow are refreshed
            // afterwards.
            public void onAnimationEnd(Animator animation) {
                XhsAlbumView xhsAlbumView = (XhsAlbumView) XhsAlbumActivity.this._$_findCachedViewById(R.id.xhsAlbumView);
                View albumView = xhsAlbumView.getAlbumView();
                if (albumView != null) {
                    // Fully shown at rest stays visible, slid out of view gets hidden.
                    if (albumView.getTranslationY() >= (float) 0) {
                        ViewExtKt.setVisible(albumView);
                    } else {
                        ViewExtKt.setGone(albumView);
                    }

                    XhsAlbumActivity.this.updateAlbumTitle();
                }

            }

            public void onAnimationCancel(Animator animation) {
            }

            // Makes the list visible before the motion begins; otherwise a slide-in from a gone
            // view could not be seen. Slide-out starts from a visible view, so this call changes
            // nothing in that case.
            public void onAnimationStart(Animator animation) {
                ListView albumListView = (ListView) XhsAlbumActivity.this._$_findCachedViewById(R.id.albumListView);
                if (albumListView != null) {
                    ViewExtKt.setVisible(albumListView);
                }

            }
        };
        this.requestCode = 100;
        this.cameraImagePath = "";
    }

    /**
     * A null-free theme text that is empty or only whitespace counts as blank and falls back to
     * the album_confirm string; any other text is used as given.
     */
    public final String getSubmitButtonText() {
        return StringsKt.isBlank((CharSequence) this.selectionParams.getTheme().getSubmitBtnText()) ? this.getString(R.string.album_confirm) : this.selectionParams.getTheme().getSubmitBtnText();
    }

    public final String getThemeName() {
        return this.selectionParams.getTheme().getName();
    }

    /**
     * Runs after setContentView, because it pushes the params into the album view. A missing
     * config leaves both the defaults and the album view unchanged.
     */
    public final void readIntentParams() {
        String key = this.getIntent().getStringExtra("callbackKey");
        if (key == null) {
            key = "";
        }

        this.callbackKey = key;
        FileChoosingParams fileChoosingParams = (FileChoosingParams) this.getIntent().getParcelableExtra("album_select_config");
        if (fileChoosingParams != null) {
            this.selectionParams = fileChoosingParams;
            XhsAlbumView albumView = (XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView);
            albumView.setFileChoosingParams(this.selectionParams);
        }

    }

    /**
     * Must run after readIntentParams, since single-select mode and the bottom bar depend on the
     * final selectionParams. The track listener links taps in the album view back to this
     * activity.
     */
    public final void initView() {
        ((XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView)).setAlbumTrack(new AlbumTrackListener() {
            @Override
            public void onImageClick(ImageBean imageBean, int position) {
                super.onImageClick(imageBean, position);
                XhsAlbumActivity.this.openImagePreview(imageBean, position);
            }

            @Override
            public void onAlbumSelected(AlbumBean albumBean) {
                XhsAlbumView xhsAlbumView = (XhsAlbumView) XhsAlbumActivity.this._$_findCachedViewById(R.id.xhsAlbumView);
                View albumView = xhsAlbumView.getAlbumView();
                if (albumView != null) {
                    XhsAlbumActivity.this.slideOutAlbum(albumView);
                }

                XhsAlbumActivity.this.updateAlbumTitle();
            }

            @Override
            public void onCameraClick() {
                // This tap does not close the screen; it starts the storage and camera permission
                // chain in finishWithResult.
                XhsAlbumActivity.this.finishWithResult(CallResult.CALL_CAMERA);
            }

            @Override
            public void onSelectionChanged() {
                super.onSelectionChanged();
                XhsAlbumActivity.this.updateConfirmButton();
            }
        });
        XhsAlbumView albumView = (XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView);
        // Single-select is switched on exactly when the params report no video.
        albumView.setSingleSelect(!this.selectionParams.hasVideo());
        this.initTopArea();
        this.initBottomArea();
    }

    public final void initTopArea() {
        // Attaches the top layout into the album view's top area, so the findViewById calls that
        // follow can reach its children through the activity window.
        LayoutInflater.from(this).inflate(R.layout.album_v2_selecte_top_area, ((XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView)).getTopArea(), true);
        this.titleText = (TextView) this.findViewById(R.id.albumTitle);
        View cancelView = this.findViewById(R.id.cancelSelect);
        if (cancelView != null) {
            cancelView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    XhsAlbumActivity.this.onBackPressed();
                }
            });
        }
        this.arrowView = (ImageView) this.findViewById(R.id.arrowImage);
        // Tapping the title toggles the album list: a visible list slides out, a hidden one slides
        // in.
        LinearLayout titleArea = (LinearLayout) this._$_findCachedViewById(R.id.titleArea);
        if (titleArea != null) {
            titleArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    ListView albumListView = (ListView) XhsAlbumActivity.this._$_findCachedViewById(R.id.albumListView);
                    if (albumListView != null) {
                        // While no album is loaded (getSelectedCount gives the album count), tapping
                        // the title does not open or close the album list.
                        if (((XhsAlbumView) XhsAlbumActivity.this._$_findCachedViewById(R.id.xhsAlbumView)).getSelectedCount() < 1) {
                            return;
                        }

                        if (ViewExtKt.isVisible(albumListView)) {
                            XhsAlbumActivity.this.slideOutAlbum(albumListView);
                        } else {
                            XhsAlbumActivity.this.slideInAlbum(albumListView);
                        }
                    }

                }
            });
        }
    }

    /**
     * Invalid params end the flow with ERROR. When the image config has a clip shape, the tapped
     * image opens in the crop screen instead of the preview. Otherwise the preview opens in
     * single-select mode on the album key and the index that getAlbumDataKey returns for this
     * image, not on the position argument.
     */
    public final void openImagePreview(ImageBean imageBean, int imageIndex) {
        FileChoosingParams config = this.selectionParams;
        if (!config.valid()) {
            this.finishWithResult(CallResult.ERROR);
        } else {
            CropShape clip = config.getImage().getClipShape();
            if (clip != null) {
                AlbumNavigator navigator = AlbumNavigator.INSTANCE;
                Uri uri = Uri.parse(imageBean.getUri());
                navigator.openCrop(this, uri, clip, this.callbackKey, config);
            } else {
                Pair configItem = ((XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView)).getAlbumDataKey(imageBean);
                SelectWithPreviewConfig.SelectWithPreviewConfigBuilder builder = new SelectWithPreviewConfig.SelectWithPreviewConfigBuilder((String) configItem.getFirst(), config);
                builder.withIndex(((Number) configItem.getSecond()).intValue());
                builder.withMultiSelect(false);
                AlbumNavigator.openPreview(this, builder.build());
            }
        }

    }

    /**
     * Does nothing while the selection is empty; otherwise it opens a multi-select preview on the
     * album key looked up without a specific image.
     */
    public final void openPreviewWithSelection() {
        XhsAlbumView albumView = (XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView);
        if (albumView.getSelectedList().size() >= 1) {
            FileChoosingParams config = this.selectionParams;
            if (config == null) {
                this.finishWithResult(CallResult.ERROR);
            } else {
                SelectWithPreviewConfig.SelectWithPreviewConfigBuilder builder = new SelectWithPreviewConfig.SelectWithPreviewConfigBuilder((String) AlbumView2.DefaultImpls.getAlbumDataKey$default((XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView), null, 1, null).getFirst(), config);
                builder.withMultiSelect(true);
                AlbumNavigator.openPreview(this, builder.build());
            }
        }
    }

    /**
     * In all-single mode no bottom bar is inflated and no click handlers are set, so confirmation
     * can only come from image taps or bus events.
     */
    public final void initBottomArea() {
        if (this.selectionParams.allSingleMode()) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(this);
        inflater.inflate(R.layout.album_v2_select_bottom_area, ((XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView)).getBottomArea(), true);
        this.confirmButton = (TextView) this.findViewById(R.id.confirmSend);
        this.previewButton = (TextView) this.findViewById(R.id.preview);
        // Called right after the two buttons are found, so their first state already reflects any
        // preselected items.
        this.updateConfirmButton();
        FrameLayout bottomArea = ((XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView)).getBottomArea();
        if (bottomArea != null) {
            View confirmView = bottomArea.findViewById(R.id.confirmSend);
            if (confirmView != null) {
                confirmView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Delivers SUCCESS with the current selection; finishWithResult ignores
                        // the tap while nothing is selected.
                        XhsAlbumActivity.this.finishWithResult(CallResult.SUCCESS);
                    }
                });
            }
        }

        FrameLayout bottomAreaForPreview = ((XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView)).getBottomArea();
        if (bottomAreaForPreview != null) {
            View previewView = bottomAreaForPreview.findViewById(R.id.preview);
            if (previewView != null) {
                previewView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        XhsAlbumActivity.this.openPreviewWithSelection();
                    }
                });
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Plays the bottom-in animation on entry; finish plays the matching bottom-out animation.
        this.overridePendingTransition(R.anim.album_bottom_in, R.anim.album_static);
        this.setContentView(R.layout.album_v2_selecte_layout);
        XhsAlbumView albumView = (XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView);
        albumView.loadAlbums(this);
        this.readIntentParams();
        if (!this.selectionParams.valid()) {
            AppLogger.logError(this.TAG, "invalid params: " + this.selectionParams);
        } else {
            this.initView();
            ServiceLocator.subscribe("event_name_close_album", this.eventListener);
            ServiceLocator.subscribe("event_name_refresh", this.eventListener);
            ServiceLocator.subscribe("event_name_finish_album", this.eventListener);
        }
    }

    @SuppressLint("SetTextI18n")
    public final void updateConfirmButton() {
        XhsAlbumView albumView = (XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView);
        int selectCount = albumView.getSelectedList().size();
        if (selectCount > 0) {
            TextView button = this.confirmButton;
            if (button != null) {
                button.setBackgroundResource(AlbumThemes.instance.themeFor(this.getThemeName()).getButtonBackgroundRes());
            }

            button = this.confirmButton;
            if (button != null) {
                // The count is appended after a space; for example, with a submit text of "Send"
                // and 3 selected items the button shows "Send 3".
                button.setText(this.getSubmitButtonText() + ' ' + selectCount);
            }

            button = this.confirmButton;
            if (button != null) {
                button.setTextColor(this.getResources().getColor(AlbumThemes.instance.themeFor(this.getThemeName()).getButtonTextColorRes()));
            }

            button = this.previewButton;
            if (button != null) {
                button.setTextColor(ThemeUtils.getSkinColor(color.xhsTheme_colorGrayLevel1));
            }
        } else {
            // The un-confirm background gets its fill colour only when the skin drawable is a
            // GradientDrawable; any other drawable is used as it is.
            Drawable background = ThemeUtils.getSkinDrawable(R.drawable.album_v2_un_confirm_bg);
            if (background instanceof GradientDrawable) {
                ((GradientDrawable) background).setColor(ThemeUtils.getSkinColor(color.xhsTheme_colorGrayLevel6));
            }

            TextView button = this.confirmButton;
            if (button != null) {
                button.setBackground(background);
            }

            button = this.confirmButton;
            if (button != null) {
                button.setText(this.getSubmitButtonText());
            }

            button = this.previewButton;
            if (button != null) {
                button.setTextColor(ThemeUtils.getSkinColor(color.xhsTheme_colorGrayLevel4));
            }

            button = this.confirmButton;
            if (button != null) {
                button.setTextColor(ThemeUtils.getSkinColor(color.xhsTheme_colorGrayLevel4));
            }
        }

    }

    /**
     * Returns early, leaving the title, arrow, divider and cancel view unchanged, when there is no
     * album view or the current album has a null or empty display name. Otherwise an open album
     * list shows the divider, hides cancel and points the arrow up, a closed one does the reverse,
     * and the title shows the album name.
     */
    public final void updateAlbumTitle() {
        XhsAlbumView xhsAlbumView = (XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView);
        View albumView = xhsAlbumView.getAlbumView();
        if (albumView != null) {
            xhsAlbumView = (XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView);
            AlbumBean item = xhsAlbumView.getCurrentAlbum();
            String displayName;
            if (item != null) {
                displayName = item.getDisplayName();
            } else {
                displayName = null;
            }

            if (displayName == null || displayName.length() == 0) {
                return;
            }

            if (ViewExtKt.isVisible(albumView)) {
                View divider = this.findViewById(R.id.topAreaBottomDivider);
                if (divider != null) {
                    ViewExtKt.setVisible(divider);
                }

                View cancelView = this.findViewById(R.id.cancelSelect);
                if (cancelView != null) {
                    ViewExtKt.setGone(cancelView);
                }

                ThemeUtils.tintVectorImage(this.arrowView, drawable.arrow_up_m, color.xhsTheme_colorGrayLevel1);
            } else {
                View divider = this.findViewById(R.id.topAreaBottomDivider);
                if (divider != null) {
                    ViewExtKt.setGone(divider);
                }

                View cancelView = this.findViewById(R.id.cancelSelect);
                if (cancelView != null) {
                    ViewExtKt.setVisible(cancelView);
                }

                ThemeUtils.tintVectorImage(this.arrowView, drawable.arrow_down_m, color.xhsTheme_colorGrayLevel1);
            }

            TextView title = this.titleText;
            if (title != null) {
                title.setText(displayName);
            }
        }

    }

    /**
     * Places the view one full height above its rest position, then animates it back to 0.
     * Example: a height of 800 moves from -800 to 0, and the listener then sees 0 and keeps the
     * view visible.
     */
    public final void slideInAlbum(View view) {
        view.setTranslationY((float) (-view.getHeight()));
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0F});
        animator.addListener(this.animationListener);
        animator.start();
    }

    /**
     * Animates from 0 to minus the view's height. A view whose height is 0 ends at 0, so the end
     * listener keeps it visible instead of hiding it.
     */
    public final void slideOutAlbum(View view) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0F, (float) (-view.getHeight())});
        animator.start();
        animator.addListener(this.animationListener);
    }

    @Override
    public void onBackPressed() {
        XhsAlbumView xhsAlbumView = (XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView);
        View albumView = xhsAlbumView.getAlbumView();
        if (albumView != null && ViewExtKt.isVisible(albumView)) {
            this.slideOutAlbum(albumView);
        } else {
            super.onBackPressed();
        }

    }

    /**
     * CALL_CAMERA starts a permission chain and never finishes here. Every other result is
     * delivered together with a copy of the current selection and then finishes the screen, but
     * only when at least one item is selected; with an empty selection nothing happens.
     */
    public final void finishWithResult(CallResult result) {
        if (result == CallResult.CALL_CAMERA) {
            // Storage permission is requested first; the camera permission only after it was granted.
            Function0<Unit> cameraRequest = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    PermissionUtils2 permissionUtils = PermissionUtils2.INSTANCE;
                    String[] permissions = new String[]{"android.permission.CAMERA"};
                    XhsAlbumActivity activity = XhsAlbumActivity.this;
                    Function0<Unit> action = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            XhsAlbumActivity.this.launchCamera();
                            return Unit.INSTANCE;
                        }
                    };
                    Function0<Unit> denyAction = new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            ToastUtils.show(XhsAlbumActivity.this.getString(R.string.album_no_camera_permission_tips));
                            // A camera denial shows a toast and sends ERROR with an empty list,
                            // but the screen stays open.
                            AlbumNavigator.INSTANCE.deliverResult(CallResult.ERROR, XhsAlbumActivity.this.callbackKey, new ArrayList<ImageBean>());
                            return Unit.INSTANCE;
                        }
                    };
                    permissionUtils.requestPermissions(activity, permissions, action, denyAction);
                    return Unit.INSTANCE;
                }
            };
            Function0<Unit> storageDenyAction = new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    ToastUtils.show(XhsAlbumActivity.this.getString(R.string.album_no_store_permission_tips));
                    // A storage denial ends the same way as a camera denial, and the camera
                    // permission is never asked for.
                    AlbumNavigator.INSTANCE.deliverResult(CallResult.ERROR, XhsAlbumActivity.this.callbackKey, new ArrayList<ImageBean>());
                    return Unit.INSTANCE;
                }
            };
            PermissionUtils2 permissionUtils = PermissionUtils2.INSTANCE;
            String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
            permissionUtils.requestPermissions(this, permissions, cameraRequest, storageDenyAction);
        } else {
            XhsAlbumView albumView = (XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView);
            if (albumView.getSelectedList().size() >= 1) {
                AlbumNavigator navigator = AlbumNavigator.INSTANCE;
                String key = this.callbackKey;
                List selectedList = ((XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView)).getSelectedList();
                ArrayList resultList = new ArrayList();
                // Copies the selection into a fresh ArrayList, so the list handed to deliverResult
                // is not the album view's own list.
                CollectionsKt.toCollection((Iterable) selectedList, (Collection) resultList);
                navigator.deliverResult(result, key, resultList);
                this.finish();
            }

        }
    }

    /**
     * Creates an empty file at DCIM/Camera/IMG_APP_<timestamp>.jpg, asks the camera app to write
     * into it, and stores its path for onActivityResult.
     */
    public final void launchCamera() {
        Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        if (Build.VERSION.SDK_INT >= 24) {
            // Flag value 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, set from API 24 on, where the
            // output is given as a content URI.
            cameraIntent.addFlags(1);
        }

        // Locale.US keeps the timestamp digits ASCII whatever the device language, so file names
        // stay uniform.
        String timestamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        File dcimDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        File imageFile = new File(dcimDir, "Camera/IMG_APP_" + timestamp + ".jpg");
        this.cameraImagePath = imageFile.getAbsolutePath();
        File cameraImageFile = new File(this.cameraImagePath);

        try {
            // Creates the Camera folder if it is missing. An IOException here is only printed, and
            // the intent is still sent.
            if (!cameraImageFile.getParentFile().exists()) {
                cameraImageFile.getParentFile().mkdirs();
            }

            cameraImageFile.createNewFile();
        } catch (IOException ex) {
            ex.printStackTrace();
        }

        Uri outputUri = null;
        // Below API 21 a plain file URI is used; from 21 on a FileProvider URI under
        // "<package>.provider". If getUriForFile throws IllegalArgumentException, outputUri stays
        // null and is still put into the intent.
        if (Build.VERSION.SDK_INT < 21) {
            outputUri = Uri.fromFile(cameraImageFile);
        } else {
            String authority = new StringBuilder(this.getPackageName()).append(".provider").toString();

            try {
                outputUri = FileProvider.getUriForFile(this, authority, cameraImageFile);
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }
        }

        // "output" is the MediaStore.EXTRA_OUTPUT key, which tells the camera app where to write
        // the full-size photo.
        cameraIntent.putExtra("output", outputUri);
        this.startActivityForResult(cameraIntent, this.requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == this.requestCode) {
            String ppp = this.cameraImagePath;
            this.cameraImagePath = "";
            if (resultCode != -1) {
                FileUtils2.deleteFile(ppp);
            } else {
                // Reads the size of the captured photo in the background and adds it to the gallery.
                Observable<ImageBean> observable = Observable.just(ppp).observeOn(ThreadManager.ioWorkerScheduler()).map(new Function<String, ImageBean>() {
                    @Override
                    public final ImageBean apply(String it) {
                        ImageBean imageBean = null;
                        BitmapFactory.Options options;
                        try {
                            options = new BitmapFactory.Options();
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(it, options);
                        } catch (Exception ex) {
                            options = null;
                        }

                        if (options != null) {
                            // The file is added to the gallery before the bean is built, so this
                            // happens only when the header read succeeded.
                            BitmapUtils.instance.insertImageToGallery(XhsAlbumActivity.this, new File(it));
                            imageBean = new ImageBean();
                            imageBean.setWidth(options.outWidth);
                            imageBean.setHeight(options.outHeight);
                            imageBean.setMimeType(options.outMimeType);
                            imageBean.setPath(it);
                            imageBean.setUri(Uri.fromFile(new File(it)).toString());
                        }
                        return imageBean;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
                // UNBOUND ties the subscription to no lifecycle, so it runs to completion even
                // after the activity is gone.
                ScopeProvider scopeProvider = ScopeProvider.UNBOUND;
                ObservableSubscribeProxy<ImageBean> subscribeProxy = observable.as(AutoDispose.<ImageBean>autoDisposable(scopeProvider));
                subscribeProxy.subscribe(new Consumer<ImageBean>() {
                    @Override
                    public final void accept(ImageBean result) {
                        if (result == null) return;

                        // The result keeps the preselected items first and appends the new photo;
                        // for example, 2 preselected images give a list of 3 with the photo last.
                        ArrayList list = new ArrayList();
                        list.addAll(XhsAlbumActivity.this.selectionParams.getPreSelectList());
                        list.add(result);
                        AlbumNavigator.INSTANCE.deliverResult(CallResult.SUCCESS, XhsAlbumActivity.this.callbackKey, list);
                        XhsAlbumActivity.this.finish();
                    }
                }, ErrorIgnoringConsumer.INSTANCE);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AlbumNavigator.INSTANCE.deliverResult(CallResult.CANCEL, this.callbackKey, null);
        ((XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView)).bindActivity(this);
        ServiceLocator.unsubscribe(this.eventListener);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((XhsAlbumView) this._$_findCachedViewById(R.id.xhsAlbumView)).releaseActivity(this);
    }

    @Override
    public void finish() {
        super.finish();
        this.overridePendingTransition(R.anim.album_static, R.anim.album_bottom_out);
    }

    /**
     * Sends a one-item SUCCESS list made only from the given image, ignoring the album view's
     * selection, then closes.
     */
    public final void deliverSingleImage(ImageBean imageBean) {
        AlbumNavigator navigator = AlbumNavigator.INSTANCE;
        CallResult callResult = CallResult.SUCCESS;
        String key = this.callbackKey;
        List singleList = CollectionsKt.listOf(imageBean);
        ArrayList resultList = new ArrayList();
        CollectionsKt.toCollection((Iterable) singleList, (Collection) resultList);
        navigator.deliverResult(callResult, key, resultList);
        this.finish();
    }

    @Override
    public View _$_findCachedViewById(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }

        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }
}
