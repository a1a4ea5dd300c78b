/*
 * Shows and uploads the device location on a developer screen. A location request starts at
 * creation and again on each tap of the refresh button. Each successful fix is narrowed to float
 * and uploaded through LocationDevelopApi. The manual button parses the two edit fields, uploads
 * them and stores them in LbsManager. A successful upload updates the text views, saves the
 * coordinates and server time to AppSettings and shows a toast. A failed one shows another toast
 * and logs the stack trace. The latest request is removed when the activity is destroyed.
 */
package com.lorvodex.xhs.develop.location;

import android.app.Application;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvodex.net.api.XhsApi;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.activity.base.BaseActivity;

import java.util.HashMap;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.SingleSubscribeProxy;
import app.lbs.LbsManager;
import app.lbs.LbsClient;
import app.lbs.model.LbsError;
import app.lbs.model.LocationInfo;
import app.ui.ViewExtKt;
import app.settings.AppSettings;
import app.report.tag.UploadInfo;
import app.notification.style.ToastUtils;
import app.log.AppLogger;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

public final class LocationDevelopActivity extends BaseActivity {
    public final String TAG = "LocationDevelopActivity";
    public HashMap _$_findViewCache;
    /**
     * Failures are ignored; each success uploads the fix, narrowed from double to float.
     */
    public final LbsClient.LocationCallback locationCallback = new LbsClient.LocationCallback() {
        public void onLocationFail(LbsError lbsError) {
            Intrinsics.checkParameterIsNotNull(lbsError, "lbsError");
        }

        public void onLocationSuccess(LocationInfo location) {
            Intrinsics.checkParameterIsNotNull(location, "location");
            LocationDevelopActivity.this.upload((float) location.getLatitude(), (float) location.getLongtitude());
        }
    };
    /**
     * Holds -1 until refreshLocation runs; each refresh overwrites it, so destroyLocation removes
     * the request recorded last.
     */
    public int requestId = -1;

    private final void destroyLocation() {
        LbsManager.Companion companion = LbsManager.Companion;
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "application");
        companion.getInstance(application).removeRequest(this.requestId);
    }

    private final void refreshLocation() {
        LbsManager.Companion companion = LbsManager.Companion;
        Application application = getApplication();
        Intrinsics.checkExpressionValueIsNotNull(application, "application");
        // The id returned here is what destroyLocation later removes.
        this.requestId = LbsClient.LocationRequests.request(companion.getInstance(application), 0, 3000L, this.locationCallback);
    }

    /**
     * Posts to the UI thread and shows each coordinate as the string form of its float.
     */
    private final void refreshUI(final float lat, final float lng) {
        runOnUiThread(new Runnable() {
            public final void run() {
                ((TextView) LocationDevelopActivity.this._$_findCachedViewById(R.id.mLongitude)).setText(String.valueOf(lng));
                ((TextView) LocationDevelopActivity.this._$_findCachedViewById(R.id.mLatitude)).setText(String.valueOf(lat));
            }
        });
    }

    /**
     * The upload result is delivered on the main thread, and AutoDispose ties the subscription to
     * this activity's lifecycle.
     */
    private final void upload(final float lat, final float lng) {
        Single<UploadInfo> observeOn = ((LocationDevelopApi) XhsApi.Companion.getJarvisApi(LocationDevelopApi.class)).uploadLocation(lat, lng).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkExpressionValueIsNotNull(observeOn, "XhsApi.getJarvisApi(Loca\u2026dSchedulers.mainThread())");
        Object as = observeOn.as(AutoDispose.autoDisposable(this));
        Intrinsics.checkExpressionValueIsNotNull(as, "this.`as`(AutoDispose.autoDisposable(provider))");
        ((SingleSubscribeProxy) as).subscribe(new Consumer<UploadInfo>() {
            public final void accept(UploadInfo uploadInfo) {
                String uploadTime = uploadInfo.uploadTime;
                Intrinsics.checkExpressionValueIsNotNull(uploadTime, "it.uploadTime");
                // The server time arrives as a string and is parsed first, so a non-numeric value
                // throws before the UI or settings change.
                long parseLong = Long.parseLong(uploadTime);
                LocationDevelopActivity.this.refreshUI(lat, lng);
                AppSettings.saveLatitude(lat);
                AppSettings.saveLongitude(lng);
                AppSettings.saveUploadTime(parseLong);
                ToastUtils.show(LocationDevelopActivity.this.getResources().getString(2131823183));
            }
        }, new Consumer<Throwable>() {
            // Shows the failure toast and logs the full stack trace under the "DevKit" tag.
            public final void accept(Throwable throwable) {
                ToastUtils.show(LocationDevelopActivity.this.getResources().getString(2131823184));
                String stackTraceString = Log.getStackTraceString(throwable);
                Intrinsics.checkExpressionValueIsNotNull(stackTraceString, "Log.getStackTraceString(it)");
                AppLogger.logDebug("DevKit", stackTraceString);
            }
        });
    }

    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Same id-keyed view cache as in the other activities; a null result is cached but looked up
     * again on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view != null) {
            return view;
        }
        View findViewById = findViewById(i);
        this._$_findViewCache.put(Integer.valueOf(i), findViewById);
        return findViewById;
    }

    public final int getRequestId() {
        return this.requestId;
    }

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView((int) R.layout.activity_location);
        initTopBar("位置信息");
        // Starts a request as soon as the layout is set, so the screen shows a fix without a tap.
        refreshLocation();
        TextView textView = (TextView) _$_findCachedViewById(R.id.mRefreshLocation);
        Intrinsics.checkExpressionValueIsNotNull(textView, "mRefreshLocation");
        // Each accepted tap starts another location request and records its id.
        ViewExtKt.throttleFirstClick(textView, new Consumer<Object>() {
            public final void accept(Object o) {
                LocationDevelopActivity.this.refreshLocation();
            }
        });
        TextView textView2 = (TextView) _$_findCachedViewById(R.id.mUploadLocation);
        Intrinsics.checkExpressionValueIsNotNull(textView2, "mUploadLocation");
        ViewExtKt.throttleFirstClick(textView2, new Consumer<Object>() {
            public final void accept(Object o) {
                LocationInfo locationInfo = new LocationInfo();
                EditText latitudeText = (EditText) LocationDevelopActivity.this._$_findCachedViewById(R.id.mEditLatitude);
                Intrinsics.checkExpressionValueIsNotNull(latitudeText, "mEditLatitude");
                // Double.parseDouble throws NumberFormatException on empty or non-numeric text.
                locationInfo.setLatitude(Double.parseDouble(((Object) latitudeText.getText()).toString()));
                EditText longitudeText = (EditText) LocationDevelopActivity.this._$_findCachedViewById(R.id.mEditLongitude);
                Intrinsics.checkExpressionValueIsNotNull(longitudeText, "mEditLongitude");
                locationInfo.setLongtitude(Double.parseDouble(((Object) longitudeText.getText()).toString()));
                // The upload sends float values with roughly seven significant digits, e.g.
                // 31.2304167 is sent as about 31.230417, while LbsManager below keeps the full
                // double.
                LocationDevelopActivity.this.upload((float) locationInfo.getLatitude(), (float) locationInfo.getLongtitude());
                LbsManager.Companion companion = LbsManager.Companion;
                Application application = LocationDevelopActivity.this.getApplication();
                Intrinsics.checkExpressionValueIsNotNull(application, "application");
                // The location is saved locally right after the upload starts, without waiting for
                // the server's reply.
                companion.getInstance(application).saveLocation(locationInfo.getLatitude(), locationInfo.getLongtitude());
            }
        });
    }

    public void onDestroy() {
        super.onDestroy();
        // Removes the location request so the callback is not kept after the screen is destroyed.
        destroyLocation();
    }

    public final void setRequestId(int requestId) {
        this.requestId = requestId;
    }
}
