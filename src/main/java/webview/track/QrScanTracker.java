/*
 * Records user actions on the QR scan result page. Each public tracking method fixes the page and
 * the action and derives the mode from the URL's fromPage parameter. It hands these, with the URL
 * as content, to track. track fills a ShareSheetBuilder through the four setter functions and
 * sends it.
 */
package webview.track;

import android.app.Activity;
import android.net.Uri;

import app.tracker.ShareSheetBuilder;

import kotlin.jvm.internal.Intrinsics;

import app.proto.model.ActionType;
import app.proto.model.ModeType;
import app.proto.model.PageInstance;

public final class QrScanTracker {
    public static final QrScanTracker INSTANCE = new QrScanTracker();

    /**
     * Only a fromPage value of exactly QRScan gives QR_SCAN_RESULT_LINK: ?fromPage=QRScan matches,
     * while a missing parameter or qrscan gives UNRECOGNIZED. The string must be non-null, as
     * Uri.parse rejects null.
     */
    public final ModeType parseFromPage(String str) {
        return Intrinsics.areEqual(Uri.parse(str).getQueryParameter("fromPage"), "QRScan") ? ModeType.QR_SCAN_RESULT_LINK : ModeType.UNRECOGNIZED;
    }

    public final void track(PageInstance pageInstance, ActionType actionType, ModeType modeType, String str, Activity activity) {
        ShareSheetBuilder trackerBuilder = new ShareSheetBuilder();
        trackerBuilder.withPage(new QrPageTypeSetter(pageInstance));
        trackerBuilder.withEvent(new QrButtonTypeSetter(actionType));
        trackerBuilder.withContent(new QrContentSetter(str));
        trackerBuilder.withMode(new QrResultTypeSetter(modeType));
        trackerBuilder.track();
    }

    public final void trackContentCopy(String str, Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        // A null URL is skipped without tracking, unlike the other three methods, which throw on
        // null.
        if (str != null) {
            track(PageInstance.qr_scan_result_page, ActionType.content_copy, parseFromPage(str), str, activity);
        }
    }

    public final void trackPopupShow(String str, Activity activity) {
        Intrinsics.checkParameterIsNotNull(str, "mCurUrl");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        track(PageInstance.qr_scan_result_page, ActionType.popup_show, parseFromPage(str), str, activity);
    }

    public final void trackRefresh(String str, Activity activity) {
        Intrinsics.checkParameterIsNotNull(str, "mCurUrl");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        track(PageInstance.qr_scan_result_page, ActionType.browser_refresh, parseFromPage(str), str, activity);
    }

    public final void trackOpenInSystemBrowser(String str, Activity activity) {
        Intrinsics.checkParameterIsNotNull(str, "mCurUrl");
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        track(PageInstance.qr_scan_result_page, ActionType.browser_open_in_system_default, parseFromPage(str), str, activity);
    }
}
