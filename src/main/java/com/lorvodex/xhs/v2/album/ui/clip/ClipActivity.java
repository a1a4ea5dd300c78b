/*
 * Crop screen that reads the source image uri, a CropShape and the callback key from its intent
 * and shows the image in ClipImageView with that shape. On confirm it asks the view for the
 * cropped file, delivers it through AlbumNavigator and posts an event to close the album. Storage
 * write permission is checked on each resume and requested once. A refusal adds the denied layout
 * over the root view, and a later resume with the grant removes it.
 */
package com.lorvodex.xhs.v2.album.ui.clip;

import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.xhs.album.R;
import com.lorvodex.xhs.v2.album.entities.FileChoosingParams;
import com.lorvodex.xhs.v2.album.entities.ImageBean;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import app.permission.PermissionResult;
import app.permission.PermissionUtils2;
import app.album.clip.task.CropCallback;
import album.collect.AlbumNavigator;
import album.collect.CallResult;
import lib.core.comm.bus.ServiceLocator;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class ClipActivity extends BaseActivity {

    /**
     * Per-instance view cache filled by _$_findCachedViewById, keyed by boxed view id.
     */
    public HashMap _$_findViewCache;
    public String callbackKey;
    /**
     * Denied layout added after a storage refusal; onResume removes it once the permission is
     * present.
     */
    public View permissionView;
    /**
     * Replacement text for the confirm button; an empty value keeps the layout's own label.
     */
    public String submitText;
    public Uri sourceUri;
    public CropShape cropShape;
    public boolean permissionRequested;

    public ClipActivity() {
        this.callbackKey = "";
        this.submitText = "";
    }

    /**
     * Without a source uri nothing is set up, so neither button gets a click handler.
     */
    public final void initView() {
        Uri uri = this.sourceUri;
        if (uri != null) {
            ((ClipImageView) _$_findCachedViewById(R.id.cropImage)).setImageSource(uri, cropShape);
            ((TextView) _$_findCachedViewById(R.id.confirmSend)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ((ClipImageView) _$_findCachedViewById(R.id.cropImage)).loadBitmap(new CropCallback() {
                        @Override
                        public void onCropped(File file) {
                            deliverResult(file);
                            ServiceLocator.post(new Event("event_name_finish_album"));
                        }
                    });
                }
            });
            TextView cancelButton = (TextView) _$_findCachedViewById(R.id.cancelButton);
            cancelButton.setVisibility(View.VISIBLE);
            ((TextView) _$_findCachedViewById(R.id.cancelButton)).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    onBackPressed();
                }
            });
            // Blank text, including text of only whitespace, keeps the confirm button's default
            // label.
            if (!StringsKt.isBlank(submitText)) {
                TextView confirmButton = (TextView) _$_findCachedViewById(R.id.confirmSend);
                confirmButton.setText(submitText);
            }
            ((RelativeLayout) _$_findCachedViewById(R.id.clipArea)).setBackground(null);
        }
    }

    /**
     * Must run before initView, which uses the sourceUri, cropShape and submitText set here;
     * missing shape or uri extras leave those null.
     */
    public final void readIntentExtras() {
        String key = getIntent().getStringExtra("callbackKey");
        if (key == null) {
            key = "";
        }
        this.callbackKey = key;
        cropShape = (CropShape) getIntent().getParcelableExtra("shape");
        sourceUri = (Uri) getIntent().getParcelableExtra("src_image_path");
        FileChoosingParams params = (FileChoosingParams) getIntent().getParcelableExtra("album_select_config");
        // Submit text is taken from the config theme only when the config is present and the text
        // is not blank.
        if (params != null && !StringsKt.isBlank(params.getTheme().getSubmitBtnText())) {
            submitText = params.getTheme().getSubmitBtnText();
        }
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        if (this._$_findViewCache != null)
            this._$_findViewCache.clear();
    }

    @Override
    public View _$_findCachedViewById(int id) {
        if (this._$_findViewCache == null)
            this._$_findViewCache = new HashMap();

        HashMap map = this._$_findViewCache;
        Object object;
        // A view id that findViewById cannot resolve is cached as null, so it is looked up again
        // on every call.
        if ((object = map.get(Integer.valueOf(id))) == null) {
            View foundView = findViewById(id);
            map.put(Integer.valueOf(id), foundView);
            object = foundView;
        }
        return (View) object;
    }

    /**
     * Delivers SUCCESS with one ImageBean (file uri and absolute path) when the cropped file
     * exists, otherwise ERROR with no list; either way the activity closes with its exit
     * animation.
     */
    public final void deliverResult(File file) {
        String uri;
        if (file != null && file.exists()) {
            AlbumNavigator navigator = AlbumNavigator.INSTANCE;
            CallResult callResult = CallResult.SUCCESS;
            ImageBean imageBean = new ImageBean();
            uri = Uri.fromFile(file).toString();
            imageBean.setUri(uri);
            imageBean.setPath(file.getAbsolutePath());
            navigator.deliverResult(callResult, this.callbackKey, new ArrayList<>(ArraysKt.asList(new ImageBean[]{imageBean})));
        } else {
            AlbumNavigator.INSTANCE.deliverResult(CallResult.ERROR, this.callbackKey, null);
        }
        finish();
        overridePendingTransition(R.anim.album_static, R.anim.album_bottom_out);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The navigation bar is set to opaque black before the superclass onCreate, on Lollipop
        // and later only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.setNavigationBarColor(0xFF000000);
        }
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        AlbumNavigator.INSTANCE.makeStatusBarTransparent(window);
        setContentView(R.layout.album_v2_activity_crop);
        readIntentExtras();
        initView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so a return from settings is checked again; permissionRequested
        // keeps the system request to one per activity instance.
        if (!PermissionUtils2.INSTANCE.isPermissionGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (!this.permissionRequested) {
                requestStoragePermission();
                this.permissionRequested = true;
            }
        } else {
            // Permission granted meanwhile: drop the denied hint if it was shown
            if (this.permissionView != null) {
                ((RelativeLayout) _$_findCachedViewById(R.id.rootView)).removeView(this.permissionView);
            }
        }
    }

    /**
     * Only a refusal is handled; a grant leaves the screen unchanged.
     */
    public final void requestStoragePermission() {
        final class StoragePermissionCallback extends Lambda implements Function1 {
            public StoragePermissionCallback() {
                super(1);
            }

            public final void onPermissionResult(PermissionResult permissionResult) {
                if (permissionResult == null || !permissionResult.isGranted()) {
                    RelativeLayout root = (RelativeLayout) _$_findCachedViewById(R.id.rootView);
                    // The root is passed as parent only for layout params; the view is attached by
                    // the explicit addView that follows.
                    permissionView = LayoutInflater.from(ClipActivity.this).inflate(R.layout.album_v2_permission_denied_layout, root, false);
                    root.addView(permissionView);
                }
            }

            @Override
            public Object invoke(Object object) {
                onPermissionResult((PermissionResult) object);
                return Unit.INSTANCE;
            }
        }

        PermissionUtils2 permissionUtils = PermissionUtils2.INSTANCE;
        String[] permissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        StoragePermissionCallback callback = new StoragePermissionCallback();
        permissionUtils.requestPermissionsForResults(this,
                permissions,
                callback);
    }

}
