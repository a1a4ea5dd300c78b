/*
 * Runs a camera capture for the album's caller. On each resume before the camera opens, it checks
 * storage and then camera permission, asking the system for each at most once, and shows the
 * denied layout with a tip on refusal. With both granted, launchCamera creates an empty
 * timestamped JPEG, passes it to the capture app through a FileProvider uri and waits for request
 * code 1001. onActivityResult then adds the photo to the gallery and hands it to
 * handleCaptureResult, which opens the crop screen or delivers the photo, or it reports cancel or
 * error through AlbumNavigator under callbackKey.
 */
package com.lorvodex.xhs.v2.album.ui.camera;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.lorvodex.xhs.album.R;
import com.lorvodex.xhs.v2.album.entities.FileChoosingParams;
import com.lorvodex.xhs.v2.album.entities.ImageBean;
import com.lorvodex.xhs.v2.album.ui.clip.CropShape;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import app.ui.ViewExtKt;
import app.permission.PermissionResult;
import app.permission.PermissionUtils2;
import album.collect.AlbumNavigator;
import album.collect.CallResult;
import album.util.BitmapUtils;
import album.util.PermissionPageManager;

import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CameraHelpActivity extends BaseActivity {

    /**
     * Per-instance view cache filled by _$_findCachedViewById, keyed by boxed view id.
     */
    public HashMap _$_findViewCache;
    /**
     * Absolute path of the file the camera writes into; set by launchCamera and read again in
     * onActivityResult, empty until then.
     */
    public String photoPath;
    /**
     * Key that every AlbumNavigator result from this screen is delivered under; empty when the
     * intent carries none.
     */
    public String callbackKey;
    /**
     * Shared by both permission requests so checkPermissions asks the system only once; afterwards
     * a missing camera permission only shows the tip.
     */
    public boolean permissionRequested;
    /**
     * Set before the capture intent starts, so later resumes neither recheck permissions nor open
     * a second camera.
     */
    public boolean cameraLaunched;
    /**
     * Album selection config; it stays null without the extra, and then a capture never goes to
     * cropping.
     */
    public FileChoosingParams selectParams;

    public CameraHelpActivity() {
        this.photoPath = "";
        this.callbackKey = "";
    }

    /**
     * Called from onCreate; a missing callbackKey extra becomes an empty string, and a missing
     * config leaves selectParams unchanged.
     */
    public final void readIntentExtras() {
        String value = getIntent().getStringExtra("callbackKey");
        if (value == null) {
            value = "";
        }
        this.callbackKey = value;
        FileChoosingParams params = (FileChoosingParams) getIntent().getParcelableExtra("album_select_config");
        if (params != null) {
            this.selectParams = params;
        }
    }

    public final void hidePermissionDenied() {
        ViewExtKt.setGone((RelativeLayout) _$_findCachedViewById(R.id.permissionDeniedLayout));
    }

    /**
     * Shows the denied layout, whose button opens the system permission page; the tip text is set
     * only when the permissionTip view exists.
     */
    public final void showPermissionTip(String str) {
        TextView textView;
        ViewExtKt.setVisible((RelativeLayout) _$_findCachedViewById(R.id.permissionDeniedLayout));
        textView = (TextView) findViewById(R.id.permissionTip);
        if (textView != null) {
            textView.setText(str);
        }
    }

    /**
     * Guarded by cameraLaunched, so only the first call opens the camera; the flag is never
     * cleared in this class.
     */
    public final void launchCamera() {
        if (this.cameraLaunched) {
            return;
        }
        this.cameraLaunched = true;
        hidePermissionDenied();
        String authority;
        File file;
        StringBuilder builder;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        if(Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(1);
        }
        builder = new StringBuilder();
        builder.append(BitmapUtils.instance.getSaveDirectory());
        builder.append(File.separator);
        // The name is the current time in milliseconds, so a clock reading of 12345 gives <save
        // dir>/12345.jpg.
        builder.append(System.currentTimeMillis());
        builder.append(".jpg");
        this.photoPath = builder.toString();
        file = new File(this.photoPath);
        try {
            // Creates the empty target file up front; a failure is only printed and the launch
            // goes on.
            file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        Uri uri = null;
        // FileProvider authority declared as "<package>.provider"
        builder = new StringBuilder(getPackageName());
        builder.append(".provider");
        authority = builder.toString();
        try {
            // If resolving the uri fails, the error is printed and uri stays null, and that null
            // is still put as the output extra.
            uri = FileProvider.getUriForFile(this, authority, file);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        intent.putExtra("output", uri);
        // Request code 1001 ties this launch to the check in onActivityResult.
        startActivityForResult(intent, 1001);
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
        // A view id that findViewById cannot resolve is stored as null, so it is looked up again
        // on every call.
        if ((object = map.get(Integer.valueOf(id))) == null) {
            View findViewById = findViewById(id);
            map.put(Integer.valueOf(id), findViewById);
            object = findViewById;
        }
        return (View) object;
    }

    /**
     * Asks for storage write permission; a grant chains straight into the camera request without
     * passing through checkPermissions, and a refusal shows the storage tip.
     */
    public final void requestStoragePermission(FragmentActivity fragmentActivity) {
        // Adapts the result callback to Kotlin's Function1: invoke casts its argument and returns
        // Unit.
        final class StoragePermissionCallback extends Lambda implements Function1 {

            public StoragePermissionCallback() {
                super(1);
            }

            public final void onPermissionResult(PermissionResult permissionResult) {
                if (permissionResult != null && permissionResult.isGranted()) {
                    CameraHelpActivity.this.requestCameraPermission();
                } else {
                    CameraHelpActivity.this.showPermissionTip(CameraHelpActivity.this.getText(R.string.album_no_camera_store_permission_tips).toString());
                }
            }

            @Override
            public Object invoke(Object object) {
                onPermissionResult((PermissionResult) object);
                return Unit.INSTANCE;
            }
        }

        PermissionUtils2 permissionUtils = PermissionUtils2.INSTANCE;
        String[] strs = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
        StoragePermissionCallback callback = new StoragePermissionCallback();
        permissionUtils.requestPermissionsForResults(fragmentActivity,
                strs,
                callback);
    }

    /**
     * A null or missing file delivers ERROR. An existing file goes to the crop screen when both
     * selectParams and its image clip shape are present; otherwise SUCCESS is delivered with a
     * single ImageBean holding the file uri and absolute path. The activity finishes in every
     * branch.
     */
    public final void handleCaptureResult(File file) {
        String uri;
        boolean isExists;
        CropShape shape = null;
        if (file == null) {
            isExists = false;
        } else {
            isExists = file.exists();
        }
        FileChoosingParams params;
        FileChoosingParams.Image image;
        if (isExists) {
            if ((params = this.selectParams) != null && (image = params.getImage()) != null) {
                shape = image.getClipShape();
            }
            if (this.selectParams != null && shape != null) {
                AlbumNavigator.INSTANCE.openCrop(this, Uri.fromFile(file), shape, this.callbackKey, this.selectParams);
                // Finishes and returns without delivering a result here; callbackKey and the
                // params are passed to openCrop instead.
                finish();
                return;
            } else {
                AlbumNavigator navigator = AlbumNavigator.INSTANCE;
                CallResult result = CallResult.SUCCESS;
                ImageBean imageBean = new ImageBean();
                Uri fileUri = Uri.fromFile(file);
                uri = fileUri.toString();
                imageBean.setUri(uri);
                String absolutePath = file.getAbsolutePath();
                imageBean.setPath(absolutePath);
                navigator.deliverResult(result, this.callbackKey, new ArrayList<>(ArraysKt.asList(new ImageBean[]{imageBean})));
            }
        } else {
            AlbumNavigator.INSTANCE.deliverResult(CallResult.ERROR, this.callbackKey, null);
        }
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // -1 is Activity.RESULT_OK; any other result code, such as a cancelled capture, is treated
        // as a back press.
        if (requestCode == 1001) {
            if (resultCode == -1) {
                File file = new File(this.photoPath);
                if (file.exists()) {
                    // The photo is added to the gallery before it is cropped or delivered.
                    BitmapUtils.instance.insertImageToGallery(this, file);
                    handleCaptureResult(file);
                } else {
                    handleCaptureResult((File) null);
                }
            } else {
                onBackPressed();
            }
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Runs after the superclass handling, so a CANCEL result under callbackKey follows every
        // back press, including the one for a non-OK camera result.
        AlbumNavigator.INSTANCE.deliverResult(CallResult.CANCEL, this.callbackKey, null);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The denied layout fills the whole screen; it starts hidden while permissions are
        // checked.
        setContentView(R.layout.album_v2_permission_denied_layout);
        TextView textView = (TextView) findViewById(R.id.requestPermission);
        if (textView != null)
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Leaves for the system permission page; coming back triggers onResume, which
                    // checks again.
                    new PermissionPageManager(CameraHelpActivity.this).jumpToPermissionPage();
                }
            });
        hidePermissionDenied();
        readIntentExtras();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning from the camera resumes this activity; the early return keeps that resume from
        // starting another permission round.
        if (this.cameraLaunched) {
            return;
        }
        checkPermissions();
    }

    /**
     * Asks for the camera permission; a grant launches the camera, and a refusal shows the camera
     * tip.
     */
    public final void requestCameraPermission() {
        final class CameraPermissionCallback extends Lambda implements Function1 {
            public CameraPermissionCallback() {
                super(1);
            }

            public final void onPermissionResult(PermissionResult permissionResult) {
                if (permissionResult != null && permissionResult.isGranted()) {
                    launchCamera();
                } else {
                    showPermissionTip(getText(R.string.album_no_camera_permission_tips).toString());
                }
            }

            @Override
            public Object invoke(Object object) {
                onPermissionResult((PermissionResult) object);
                return Unit.INSTANCE;
            }
        }

        PermissionUtils2 permissionUtils = PermissionUtils2.INSTANCE;
        String[] strs = new String[]{"android.permission.CAMERA"};
        CameraPermissionCallback callback = new CameraPermissionCallback();
        permissionUtils.requestPermissionsForResults(this,
                strs,
                callback);
    }

    /**
     * Storage must be granted before camera is considered. Example: the first resume with neither
     * granted asks only for storage; if the user grants it, the callback asks for camera; a later
     * resume with camera still refused finds permissionRequested set and just shows the camera
     * tip. With both granted, the camera opens.
     */
    public final void checkPermissions() {
        if (!PermissionUtils2.INSTANCE.isPermissionGranted(this, "android.permission.WRITE_EXTERNAL_STORAGE")) {
            if (!this.permissionRequested) {
                requestStoragePermission(this);
                this.permissionRequested = true;
            }
        } else {
            if (!PermissionUtils2.INSTANCE.isPermissionGranted(this, "android.permission.CAMERA")) {
                if (!this.permissionRequested) {
                    requestCameraPermission();
                    this.permissionRequested = true;
                } else {
                    String text = getText(R.string.album_no_camera_permission_tips).toString();
                    showPermissionTip(text);
                }
            } else {
                launchCamera();
            }
        }
    }

}
