/*
 * Turns network-layer failures into toast messages drawn from string resources. handleThrowable
 * picks a message by exception type, and for HTTP errors getHttpErrorMessage picks one by status
 * code. JSON failures and unrecognised failures are logged. In a debug build they show a toast at
 * once; otherwise they go to reportBugly, which shows a generic toast at most once an hour,
 * tracked in lastReportTime.
 */
package app.net.error;

import android.content.Context;
import android.util.MalformedJsonException;

import com.google.gson.JsonParseException;
import com.lorvodex.xhs.R;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;

import app.util.ChannelUtils;
import app.log.AppLogger;
import app.notification.style.ToastUtils;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.HttpException;

public final class NetworkErrorHandler {
    static {
        new Companion(null);
    }

    /**
     * Time in milliseconds of the last generic toast from reportBugly. It starts at 0, so the
     * first report shows one.
     */
    public long lastReportTime;
    public final Context mContext;

    public NetworkErrorHandler(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "mContext");
        this.mContext = context;
    }

    /**
     * Specific codes are tested before the ranges, so 403 and 503 get their own messages even
     * though they fall inside 400 to 499 and 500 to 599. For example, 404 fails the 460, 461, 403
     * and 503 tests and the 300 to 399 range, then matches 400 to 499. Codes outside 300 to 599,
     * such as 200 or 600, get the net_error_code_other message.
     */
    public final String getHttpErrorMessage(int i2) {
        // 460 and 461 map to an empty message instead of a range message.
        if (i2 == 460) {
            return "";
        }
        if (i2 == 461) {
            return "";
        }
        if (i2 == 403) {
            String string3 = this.mContext.getString(R.string.net_error_403);
            Intrinsics.checkExpressionValueIsNotNull((Object) string3, "mContext.getString(R.string.net_error_403)");
            return string3;
        }
        if (i2 == 503) {
            String string6 = this.mContext.getString(R.string.net_error_503);
            Intrinsics.checkExpressionValueIsNotNull((Object) string6, "mContext.getString(R.string.net_error_503)");
            return string6;
        }
        if (300 <= i2 && i2 <= 399) {
            String string = this.mContext.getString(R.string.net_error_300_399);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "mContext.getString(R.string.net_error_300_399)");
            return string;
        }
        if (400 <= i2 && i2 <= 499) {
            String string2 = this.mContext.getString(R.string.net_error_400_499);
            Intrinsics.checkExpressionValueIsNotNull((Object) string2, "mContext.getString(R.string.net_error_400_499)");
            return string2;
        }
        if (500 <= i2 && i2 <= 599) {
            String string4 = this.mContext.getString(R.string.net_error_500_599);
            Intrinsics.checkExpressionValueIsNotNull((Object) string4, "mContext.getString(R.string.net_error_500_599)");
            return string4;
        }
        String string5 = this.mContext.getString(R.string.net_error_code_other);
        Intrinsics.checkExpressionValueIsNotNull((Object) string5, "mContext.getString(R.string.net_error_code_other)");
        return string5;
    }

    public final void showToast(String text) {
        ToastUtils.show(text);
    }

    public final void handleThrowable(Throwable th) {
        Intrinsics.checkParameterIsNotNull(th, "throwable");
        // Order matters where types overlap: SocketTimeoutException is itself an
        // InterruptedIOException and is matched first, though both branches show the same time-out
        // message.
        if (th instanceof ConnectException) {
            String string = this.mContext.getString(R.string.net_connection_ex);
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "mContext.getString(R.string.net_connection_ex)");
            showToast(string);
        } else if (th instanceof UnknownHostException) {
            String string2 = this.mContext.getString(R.string.net_host_ex);
            Intrinsics.checkExpressionValueIsNotNull((Object) string2, "mContext.getString(R.string.net_host_ex)");
            showToast(string2);
        } else if (th instanceof SocketTimeoutException) {
            String string3 = this.mContext.getString(R.string.net_socket_time_out);
            Intrinsics.checkExpressionValueIsNotNull((Object) string3, "mContext.getString(R.string.net_socket_time_out)");
            showToast(string3);
        } else if (th instanceof SSLHandshakeException) {
            String string4 = this.mContext.getString(R.string.net_ssl_handle_fail);
            Intrinsics.checkExpressionValueIsNotNull((Object) string4, "mContext.getString(R.string.net_ssl_handle_fail)");
            showToast(string4);
        } else if (th instanceof HttpException) {
            showToast(getHttpErrorMessage(((HttpException) th).code()));
        } else if (th instanceof InterruptedIOException) {
            String string5 = this.mContext.getString(R.string.net_socket_time_out);
            Intrinsics.checkExpressionValueIsNotNull((Object) string5, "mContext.getString(R.string.net_socket_time_out)");
            showToast(string5);
        } else if (th instanceof SSLPeerUnverifiedException) {
            String string6 = this.mContext.getString(R.string.net_ssl_handle_fail);
            Intrinsics.checkExpressionValueIsNotNull((Object) string6, "mContext.getString(R.string.net_ssl_handle_fail)");
            showToast(string6);
        } else if (th instanceof JsonParseException) {
            AppLogger.logThrowable(th);
            if (ChannelUtils.isDebug()) {
                String string7 = this.mContext.getString(R.string.net_json_parse_error);
                Intrinsics.checkExpressionValueIsNotNull((Object) string7, "mContext.getString(R.string.net_json_parse_error)");
                showToast(string7);
                return;
            }
            reportBugly(th);
        } else if (!(th instanceof MalformedJsonException)) {
            AppLogger.logThrowable(th);
            if (ChannelUtils.isDebug()) {
                // In a debug build an alert is also logged before the generic message is shown.
                AppLogger.logAlert("发生了未知异常，请求查看堆栈解决。");
                Context context = this.mContext;
                String string8 = context != null ? context.getString(R.string.net_net_other_ex) : null;
                Intrinsics.checkExpressionValueIsNotNull((Object) string8, "mContext?.getString(R.string.net_net_other_ex)");
                showToast(string8);
                return;
            }
            reportBugly(th);
        } else {
            // MalformedJsonException follows the same debug and release split as
            // JsonParseException, with the same JSON message.
            AppLogger.logThrowable(th);
            if (ChannelUtils.isDebug()) {
                ToastUtils.show(this.mContext.getString(R.string.net_json_parse_error));
            } else {
                reportBugly(th);
            }
        }
    }

    /**
     * Every call logs the throwable wrapped in a RuntimeException, but the toast is throttled.
     * After a report at time t, a second report at t plus 30 minutes only logs. One at t plus 61
     * minutes shows the toast and moves lastReportTime forward.
     */
    public final void reportBugly(Throwable th) {
        AppLogger.logThrowable(new RuntimeException("未知异常", th));
        long currentTimeMillis = System.currentTimeMillis();
        // show the generic toast at most once per hour
        if (currentTimeMillis - this.lastReportTime > 3600000) {
            this.lastReportTime = currentTimeMillis;
            Context context = this.mContext;
            String string = context != null ? context.getString(R.string.net_net_other_ex) : null;
            Intrinsics.checkExpressionValueIsNotNull((Object) string, "mContext?.getString(R.string.net_net_other_ex)");
            showToast(string);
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
