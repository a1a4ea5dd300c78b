/*
 * Reads a preview link from the "key_raw_url" extra and switches a server-side preview mode on or
 * off through PreviewService. The action query parameter picks the path: "start" needs a target
 * and a numeric timestamp, posts both, then shows a dialog whose confirm button routes to the
 * target; "end" posts with timestamp 0 and reports the result in a toast. Every failure, and any
 * other or missing action, shows a toast and finishes the activity through showToastAndClose.
 * Responses are observed on the main thread and subscribed with this activity passed as the
 * provider.
 */
package com.lorvodex.xhs.preview;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.xhs.R;
import com.lorvodex.xhstheme.arch.BaseActivity;

import java.util.HashMap;

import app.notification.style.ToastUtils;
import app.ui.ObservableExtKt;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import retrofit2.Response;

public final class PreviewActivity extends BaseActivity {
    /**
     * Map from view id to view, created on first lookup by _$_findCachedViewById and emptied by
     * _$_clearFindViewByIdCache.
     */
    public HashMap _$_findViewCache;

    /**
     * Static bridge that lets the nested callback classes below call showToastAndClose on the
     * enclosing activity.
     */
    public static final void access$showToastAndClose(PreviewActivity activity, int resId) {
        activity.showToastAndClose(resId);
    }

    @Override
    public View _$_findCachedViewById(int id) {
        // Each result is stored, even a null one, but get also returns null for a stored null, so
        // an id with no matching view is looked up again on every call.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(id));
        if (view == null) {
            view = findViewById(id);
            this._$_findViewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }

    @Override
    public void _$_clearFindViewByIdCache() {
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Shared exit path for every outcome: the toast is shown first and then the activity finishes;
     * a toast stays on screen after its activity is gone.
     */
    public final void showToastAndClose(int resId) {
        ToastUtils.show(resId);
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Long timestamp;
        super.onCreate(savedInstanceState);
        // Action, timestamp and target all come from the query string of this one extra, for
        // example ...?action=start&timestamp=123&target=page.
        Uri uri = Uri.parse(getIntent().getStringExtra("key_raw_url"));
        String action = uri.getQueryParameter("action");
        String timestampText = uri.getQueryParameter("timestamp");
        String target = uri.getQueryParameter("target");
        if (action != null) {
            // Compiled string switch: the hash comparison only narrows the branch and the equals
            // call confirms it, so only an exact "start" or "end" leads to a request; anything
            // else, including a null action, falls through to the error toast at the end.
            int hashCode = action.hashCode();
            if (hashCode != 100571) {
                if (hashCode == 109757538 && action.equals("start")) {
                    // A null or empty target stops the start path before any network call, since
                    // the confirm button would have nowhere to route.
                    if (TextUtils.isEmpty(target)) {
                        showToastAndClose(R.string.preview_email_run_dialog_open_page_error);
                        return;
                    }
                    // A missing timestamp leaves timestamp null, and a non-numeric one such as
                    // "12a" throws; both end with the same error toast, so only a parseable long
                    // such as "123" reaches the request.
                    if (timestampText != null) {
                        try {
                            timestamp = Long.parseLong(timestampText);
                        } catch (NumberFormatException e) {
                            showToastAndClose(R.string.preview_email_run_dialog_open_page_error);
                            return;
                        }
                    } else {
                        timestamp = null;
                    }
                    if (timestamp == null) {
                        try {
                            showToastAndClose(R.string.preview_email_run_dialog_open_page_error);
                            return;
                        } catch (NumberFormatException e2) {
                        }
                    } else {
                        try {
                            // Sends the "start" action with the parsed timestamp as form fields;
                            // observeOn moves the callbacks to the main thread because they show
                            // toasts and dialogs.
                            Observable<Response<PreviewResult>> observable = ((PreviewService) XhsApi.INSTANCE.getJarvisApi(PreviewService.class)).updatePreviewMode(action, timestamp.longValue()).observeOn(AndroidSchedulers.mainThread());
                            Intrinsics.checkExpressionValueIsNotNull(observable, "XhsApi.getJarvisApi(Prev…dSchedulers.mainThread())");
                            // Shows the server message (or a default one), then opens the target page
                            final class StartPreviewSuccess extends Lambda implements Function1 {
                                /**
                                 * Arity 1 tells the Kotlin Lambda base class that invoke takes one
                                 * argument.
                                 */
                                public StartPreviewSuccess() {
                                    super(1);
                                }

                                public final void invoke(Response<PreviewResult> response) {
                                    // Retrofit counts only 2xx statuses as successful, so any
                                    // other status gives the start-failure toast and the body is
                                    // never read.
                                    if (!response.isSuccessful()) {
                                        PreviewActivity.access$showToastAndClose(PreviewActivity.this, R.string.preview_start_fail);
                                        return;
                                    }
                                    PreviewResult result = response.body();
                                    String msg;
                                    if (result != null) {
                                        msg = result.getMsg();
                                    } else {
                                        msg = null;
                                    }
                                    String message = msg;
                                    // TextUtils.isEmpty covers both a null body or msg and an
                                    // empty string, so in either case the dialog shows the default
                                    // start text instead.
                                    if (TextUtils.isEmpty(msg)) {
                                        message = PreviewActivity.this.getString(R.string.preview_start_default_message);
                                    }
                                    new AlertDialog.Builder(PreviewActivity.this).setMessage(message)
                                            .setPositiveButton(R.string.preview_dialog_confirm, new DialogInterface.OnClickListener() {
                                        // Routing and finishing happen only from this button; the
                                        // dialog sets no other button and no cancel handling.
                                        public final void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Target is the value read from the query string, and
                                            // the check above guarantees it is non-empty here.
                                            Routers.build(target).open(PreviewActivity.this);
                                            PreviewActivity.this.finish();
                                        }
                                    }).create().show();
                                }

                                /**
                                 * Untyped entry point that Function1 callers use: it casts the
                                 * argument to the typed overload and returns Unit.
                                 */
                                @Override
                                public Object invoke(Object o) {
                                    invoke((Response) o);
                                    return Unit.INSTANCE;
                                }
                            }
                            // Network or parsing errors end the same way as an unsuccessful HTTP
                            // status, with the start-failure toast and the activity finishing.
                            final class StartPreviewError extends Lambda implements Function1 {
                                public StartPreviewError() {
                                    super(1);
                                }

                                public final void invoke(Throwable it) {
                                    Intrinsics.checkParameterIsNotNull(it, "it");
                                    PreviewActivity.access$showToastAndClose(PreviewActivity.this, R.string.preview_start_fail);
                                }

                                @Override
                                public Object invoke(Object o) {
                                    invoke((Throwable) o);
                                    return Unit.INSTANCE;
                                }
                            }
                            // Subscribes both callbacks with this activity as the provider; the
                            // return keeps onCreate from falling through to the error toast.
                            ObservableExtKt.subscribeWithProvider(observable, this, new StartPreviewSuccess(), new StartPreviewError());
                            return;
                        } catch (NumberFormatException e3) {
                        }
                    }
                    showToastAndClose(R.string.preview_email_run_dialog_open_page_error);
                    return;
                }
            } else if (action.equals("end")) {
                // The end action sends timestamp 0 because only start uses a time, and this path
                // needs neither a target nor a timestamp from the link.
                Observable<Response<PreviewResult>> observable = ((PreviewService) XhsApi.INSTANCE.getJarvisApi(PreviewService.class)).updatePreviewMode(action, 0L).observeOn(AndroidSchedulers.mainThread());
                Intrinsics.checkExpressionValueIsNotNull(observable, "XhsApi.getJarvisApi(Prev…dSchedulers.mainThread())");
                final class FinishPreviewSuccess extends Lambda implements Function1 {
                    public FinishPreviewSuccess() {
                        super(1);
                    }

                    public final void invoke(Response<PreviewResult> response) {
                        // Unlike start there is no dialog: a 2xx status shows the success toast,
                        // anything else the failure toast, and the activity closes in both cases.
                        PreviewActivity.access$showToastAndClose(PreviewActivity.this, response.isSuccessful() ? R.string.preview_end_success : R.string.preview_end_fail);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((Response) o);
                        return Unit.INSTANCE;
                    }
                }
                final class FinishPreviewError extends Lambda implements Function1 {
                    public FinishPreviewError() {
                        super(1);
                    }

                    public final void invoke(Throwable it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        PreviewActivity.access$showToastAndClose(PreviewActivity.this, R.string.preview_end_fail);
                    }

                    @Override
                    public Object invoke(Object o) {
                        invoke((Throwable) o);
                        return Unit.INSTANCE;
                    }
                }
                ObservableExtKt.subscribeWithProvider(observable, this, new FinishPreviewSuccess(), new FinishPreviewError());
                return;
            }
        }
        // Reached when action is null or is neither "start" nor "end".
        showToastAndClose(R.string.preview_email_run_dialog_open_page_error);
    }
}
