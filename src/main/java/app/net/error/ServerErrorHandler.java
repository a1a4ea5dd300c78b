/*
 * Reacts to errors returned by the server according to their error code. Depending on the code, it
 * opens an activity, shows a toast, ends the session, or opens a rules dialog over the current
 * activity. handleServerError is the entry point. Codes -100 and -101, and errors with an empty
 * message, are throttled to one handling per three seconds through lastReportTime, and each is
 * logged with the session id found in the response. All other errors go straight to
 * handleErrorCode.
 */
package app.net.error;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lorvodex.skynet.utils.ServerError;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.activity.DialogProxyActivity;
import com.lorvodex.xhs.activity.MaintainTipActivity;
import com.lorvodex.xhs.activity.ValidateActivity;
import com.lorvodex.xhs.app.AppActivityLifecycleManager;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.model.entities.AlertResultBean;

import app.core.account.AppConfig;
import app.device.SessionIdParser;
import app.core.main.report.ErrorReporter;
import app.image.util.HomeUtils;
import app.log.AppLogger;
import app.core.network.entity.ResponseHolder;
import app.util.PrefsUtils;
import app.notification.style.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ServerErrorHandler {
    static {
        new Companion(null);
    }

    /**
     * Time in milliseconds of the last throttled handling in handleServerError; it starts at 0.
     */
    public long lastReportTime;
    public final Context context;

    public ServerErrorHandler(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    /**
     * Returns the server's message when it is non-empty; a null or empty message falls back to the
     * net_error_code_other string.
     */
    public final String getErrorMessage(ServerError serverError, Context context) {
        String string;
        String message = serverError.getMessage();
        if (message == null || message.length() == 0) {
            string = context.getString(R.string.net_error_code_other);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "context.getString(R.string.net_error_code_other)");
        } else {
            string = serverError.getMessage();
            if (string == null) {
                Intrinsics.throwNpe();
                throw null;
            }
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "error.message!!");
        }
        return string;
    }

    public final void handleErrorCode(ServerError serverError) {
        // Codes -9136, -9120, -9110 and -9107 skip every branch below and reach the rules dialog
        // at the end of the method.
        if (serverError.getErrorCode() != -9136 && serverError.getErrorCode() != -9120) {
            int errorCode = serverError.getErrorCode();
            if (errorCode == -9118) {
                ValidateActivity.start(this.context);
                return;
            } else if (errorCode != -9110 && errorCode != -9107) {
                if (serverError.getErrorCode() == -9068) {
                    ToastUtils.show(this.context.getResources().getString(R.string.im_account_suspension_warn));
                    return;
                } else if (serverError.getErrorCode() == -9036) {
                    ToastUtils.show(this.context.getResources().getString(R.string.im_group_error));
                    return;
                } else {
                    int errorCode2 = serverError.getErrorCode();
                    if (errorCode2 == -5) {
                        MaintainTipActivity.start(this.context, serverError.getMessage());
                        return;
                    } else if (errorCode2 == -3) {
                        return;
                    } else {
                        if (errorCode2 == -1) {
                            ToastUtils.show(getErrorMessage(serverError, this.context));
                            return;
                        }
                        switch (errorCode2) {
                            // -102 only breaks out of the switch, so, like the codes tested above,
                            // it falls through to the rules dialog at the end of the method.
                            case -102:
                                break;
                            case -101:
                            case -100:
                                // ignore logout errors whose session id is not the current one
                                if (SessionIdParser.INSTANCE.findSidFromResponse(serverError.getXhsResponse()).length() > 0) {
                                    // An empty session id in the response passes this check. Only
                                    // a non-empty id that differs from the current account's is
                                    // logged and reported, and the method then returns without
                                    // changing any state.
                                    if (!Intrinsics.areEqual((Object) SessionIdParser.INSTANCE.findSidFromResponse(serverError.getXhsResponse()), (Object) AppConfig.accountManager.getAccountInfo().getSessionId())) {
                                        AppLogger.logMessage("logout error " + serverError.getXhsResponse().getRawResponse().getRequest());
                                        ErrorReporter.report(new Throwable("logout error " + serverError.getXhsResponse().getRawResponse().getRequest()));
                                        return;
                                    }
                                }
                                // The toast appears only when the account manager reports a
                                // logged-in state. Otherwise the resource id stays 0 and the toast
                                // is skipped, but the friend count reset and the shortcut upload
                                // still run.
                                int i2 = AppConfig.accountManager.isLoggedIn() ? R.string.account_login_other_device : 0;
                                if (i2 > 0) {
                                    ToastUtils.showRes(i2);
                                }
                                PrefsUtils.putInt$default("contacts_friend_counts", 0, false, 4, null);
                                HomeUtils.uploadShortcutInfo(XhsApplication.Companion.getAppContext());
                                return;
                            default:
                                // Besides showing the server message toast, -9042 also marks the
                                // account as not valid.
                                if (serverError.getErrorCode() == -9042) {
                                    AppConfig.accountManager.setValidState(false);
                                }
                                ToastUtils.show(getErrorMessage(serverError, this.context).toString());
                                return;
                        }
                    }
                }
            }
        }
        // When there is no current activity, or the current one is already a DialogProxyActivity,
        // no dialog is opened and the error gets no further reaction.
        Activity currentActivity = AppActivityLifecycleManager.INSTANCE.getCurrentActivity();
        if (currentActivity != null && !(currentActivity instanceof DialogProxyActivity)) {
            AlertResultBean alertResultBean = new AlertResultBean();
            alertResultBean.title = currentActivity.getString(R.string.is_sure_rules);
            alertResultBean.link = "https://www.social-app.example/user/community-rule";
            alertResultBean.msg = serverError.getMessage();
            alertResultBean.type = "forbid";
            DialogProxyActivity.start(currentActivity, alertResultBean);
        }
    }

    public final void handleServerError(ServerError error) {
        Intrinsics.checkParameterIsNotNull(error, "error");
        // Example: with lastReportTime at 0, a -100 error is handled and its time stored. A second
        // -100 two seconds later is only logged, while one four seconds later is handled again.
        // The SERVER-ERROR log line is written in every case.
        if (error.getErrorCode() == -100 || error.getErrorCode() == -101 || TextUtils.isEmpty(error.getMessage())) {
            // handle at most once every three seconds
            if (System.currentTimeMillis() - this.lastReportTime > 3000) {
                this.lastReportTime = System.currentTimeMillis();
                handleErrorCode(error);
            }
            StringBuilder sb = new StringBuilder();
            sb.append("SERVER-ERROR:");
            SessionIdParser sessionIdParser = SessionIdParser.INSTANCE;
            ResponseHolder xhsResponse = error.getXhsResponse();
            Intrinsics.checkExpressionValueIsNotNull((Object) xhsResponse, "error.xhsResponse");
            sb.append(sessionIdParser.findSidFromResponse(xhsResponse));
            AppLogger.logMessage(sb.toString());
        } else {
            handleErrorCode(error);
        }
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
