/*
 * Turns incoming deep-link URLs into in-app navigation. parseUrl pulls the raw URL from an Intent
 * extra, canHandle answers whether a host and path combination is recognised, and dispatch carries
 * out the matching action: opening a route, starting the post-note flow, opening a web route, or
 * opening a note or video page. canHandle and dispatch accept the same combinations, so a new kind
 * of link has to be added to both. Web routes outside the fixed domain are handed to a
 * confirmation dialog, with OpenRouteAction as its callback.
 */
package app.index;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import java.util.Locale;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.pages.NoteDetailV2Page;
import com.lorvodex.pages.PageExtensionsKt;
import com.lorvodex.pages.VideoFeedV2Page;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.app.AppThreadUtils;

import app.core.account.AppConfig;
import lib.core.account.entities.UserInfo2;
import app.image.util.HomeUtils;
import app.config.FeatureSwitch;
import app.url.UrlHelper;
import app.util.PrefsUtils;
import kotlin.Unit;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.dialog.arc.Dialogs;

public final class DeepLinkHandler2 implements DeepLinkParser {
    static {
        new Companion(null);
    }

    /**
     * Static bridge that lets the anonymous Runnable in dispatch call openNoteOrVideo on the given
     * handler.
     */
    public static final void dispatchDeepLink(DeepLinkHandler2 deepLinkHandler2, Uri uri) {
        deepLinkHandler2.openNoteOrVideo(uri);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /* Opens the full route once the user confirms the dialog. */
    public static final class OpenRouteAction extends Lambda implements Function0 {
        /**
         * Complete route URL built by openWebRoute, which openRoute passes to the router.
         */
        public final String fullUrl;

        public OpenRouteAction(String path, String fullUrl) {
            super(0);
            this.fullUrl = fullUrl;
        }

        /**
         * Function0 entry point; it opens the route and returns Unit because the callback must
         * return an Object.
         */
        @Override
        public Object invoke() {
            openRoute();
            return Unit.INSTANCE;
        }

        public final void openRoute() {
            Routers.build(this.fullUrl).open(XYUtilsCenter.getApplication());
        }
    }

    /**
     * Returns the key_raw_url extra, or an empty string when that extra is missing or blank; for
     * example, an extra of three spaces yields an empty string.
     */
    @Override
    public String parseUrl(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        String stringExtra = intent.getStringExtra("key_raw_url");
        if (stringExtra != null) {
            String url = !StringsKt.isBlank(stringExtra) ? stringExtra : null;
            if (url != null) {
                return url;
            }
        }
        return "";
    }

    /**
     * Accepts profile links whose whole path is /my_orders, /my_coupons or /my_notes, home links
     * whose last segment is note, localfeed or follow, and any webview, new_note or post_note
     * link; everything else, including a URI with no host, returns false. Profile links are
     * matched on the full path, so /x/my_notes is rejected, while home links are matched on the
     * last segment only, so /a/b/follow is accepted.
     */
    @Override
    public boolean canHandle(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Uri uri = Uri.parse(url);
        Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
        String host = uri.getHost();
        if (host != null) {
            switch (host) {
                case "profile": {
                    String path = uri.getPath();
                    if (path == null) {
                        break;
                    }
                    // The hash comparisons narrow the path to one candidate and equals then
                    // confirms it, so a different string with a colliding hash still falls through
                    // to false.
                    int hashCode2 = path.hashCode();
                    if (hashCode2 != 480325533) {
                        if (hashCode2 != 859981545) {
                            if (hashCode2 != 2036112777 || !path.equals("/my_orders")) {
                                break;
                            }
                            return true;
                        }
                        if (path.equals("/my_coupons")) {
                            return true;
                        }
                        break;
                    }
                    if (path.equals("/my_notes")) {
                        return true;
                    }
                    break;
                }
                case "home": {
                    String lastPathSegment = uri.getLastPathSegment();
                    if (lastPathSegment == null) {
                        break;
                    }
                    int hashCode = lastPathSegment.hashCode();
                    if (hashCode != -1268958287) {
                        if (hashCode != -1204676727) {
                            if (hashCode != 3387378 || !lastPathSegment.equals("note")) {
                                break;
                            }
                            return true;
                        }
                        if (lastPathSegment.equals("localfeed")) {
                            return true;
                        }
                        break;
                    }
                    if (lastPathSegment.equals("follow")) {
                        return true;
                    }
                    break;
                }
                case "webview":
                    return true;
                case "new_note":
                    return true;
                case "post_note":
                    return true;
                default:
                    break;
            }
        }
        return false;
    }

    /**
     * Carries out the action for a URL that canHandle accepts; any other URL does nothing.
     * new_note and post_note break out of the switch to the shared startDefaultPostNote call at
     * the end, while every other case returns inside it.
     */
    @Override
    public void dispatch(String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Uri uri = Uri.parse(url);
        Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
        String host = uri.getHost();
        if (host == null) {
            return;
        }
        switch (host) {
            case "profile": {
                String path = uri.getPath();
                if (path == null) {
                    return;
                }
                int hashCode2 = path.hashCode();
                if (hashCode2 != 480325533) {
                    if (hashCode2 != 859981545) {
                        if (hashCode2 != 2036112777) {
                            return;
                        }
                        if (path.equals("/my_orders")) {
                            Routers.build(UrlHelper.UrlBuilder.buildUrl("/order/list?naviHidden=yes")).open(XYUtilsCenter.getApplication());
                            // After the order list opens, stores the server time divided by 1000,
                            // as a decimal string, under user_order_time.
                            PrefsUtils.putString2("user_order_time", FeatureSwitch.getServerTime() / 1000 + "", false);
                            return;
                        }
                        return;
                    }
                    if (path.equals("/my_coupons")) {
                        Routers.build(UrlHelper.UrlBuilder.buildUrl("/activity/coupon/list")).open(XYUtilsCenter.getApplication());
                        return;
                    }
                    return;
                }
                if (path.equals("/my_notes")) {
                    // Opens the user page for the signed-in account, passing its uid and nickname
                    // from the account manager's current user info.
                    Routers.build("xhsdiscover://other_user_page").withString("uid", ((UserInfo2) AppConfig.accountManager.getUserInfo()).getUserid()).withString("nickname", ((UserInfo2) AppConfig.accountManager.getUserInfo()).getNickname()).open(XYUtilsCenter.getApplication());
                    return;
                }
                return;
            }
            case "home": {
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment == null) {
                    return;
                }
                int hashCode = lastPathSegment.hashCode();
                if (hashCode != -1268958287) {
                    if (hashCode != -1204676727) {
                        if (hashCode != 3387378) {
                            return;
                        }
                        if (!lastPathSegment.equals("note")) {
                            return;
                        }
                    } else if (!lastPathSegment.equals("localfeed")) {
                        return;
                    }
                } else if (!lastPathSegment.equals("follow")) {
                    return;
                }
                // All three home segments lead to the same note-or-video handling, which is handed
                // to AppThreadUtils.postIdle instead of running inline.
                AppThreadUtils.postIdle(new Runnable() {
                    @Override
                    public final void run() {
                        Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
                        DeepLinkHandler2.dispatchDeepLink(DeepLinkHandler2.this, uri);
                    }
                });
                return;
            }
            case "webview":
                openWebRoute(uri);
                return;
            case "new_note":
                break;
            case "post_note":
                break;
            default:
                return;
        }
        HomeUtils.startDefaultPostNote(XYUtilsCenter.getApplication());
    }

    /**
     * Rebuilds the link's path and encoded query as a route under UrlHelper's scheme. For example,
     * path /a/b with query x=1 becomes a/b?x=1 appended to the scheme. An empty or blank query is
     * dropped. Nothing opens when the path is null or the application is unavailable.
     */
    public final void openWebRoute(Uri uri) {
        String path;
        String encodedQuery = uri.getEncodedQuery();
        if (encodedQuery == null || StringsKt.isBlank((CharSequence) encodedQuery)) {
            path = uri.getPath();
        } else {
            path = uri.getPath() + '?' + uri.getEncodedQuery();
        }
        if (path != null) {
            if (StringsKt.startsWith(path, "/", false)) {
                // Removes only the first slash, which the startsWith check puts at the front, so
                // a/b keeps its inner slashes.
                path = new Regex("/").replaceFirst(path, "");
            }
            if (path != null) {
                String fullUrl = UrlHelper.getScheme() + path;
                Application application = XYUtilsCenter.getApplication();
                if (application != null) {
                    // A route whose host is outside the fixed domain goes through the confirmation
                    // dialog; a matching route opens directly.
                    if (!isTrustedWebHost(fullUrl)) {
                        Dialogs.showConfirmDialog(application, R.string.generic_unknown_error, R.string.generic_tip_open_specific_page, 0, null, 0, new OpenRouteAction(path, fullUrl), 56, null);
                    } else {
                        Routers.build(fullUrl).open(application);
                    }
                }
            }
        }
    }

    /**
     * Accepts a URL only if its host equals the fixed domain or ends with a dot followed by it.
     * The host is lower-cased with Locale.ROOT so the default locale cannot change the letters. A
     * missing host, or a backslash anywhere in the URL, returns false. For example,
     * Sub.Notes-Site.Example passes, while othernotes-site.example fails because the dot is
     * required.
     */
    private static boolean isTrustedWebHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null || url.indexOf('\\') >= 0) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("notes-site.example") || host.endsWith(".notes-site.example");
    }

    /**
     * Reads note_id, falls back to noteid, and opens nothing when neither is present or the value
     * is empty. A type of video opens the video feed page; any other type opens the note detail
     * page with single. Both pages are tagged deep_link and routed with the page converted to a
     * bundle. For example, ?noteid=42&type=video opens the video feed for note 42.
     */
    public final void openNoteOrVideo(Uri uri) {
        String noteId = uri.getQueryParameter("note_id");
        if (noteId == null) {
            noteId = uri.getQueryParameter("noteid");
        }
        if (noteId == null) {
            noteId = "";
        }
        String type = uri.getQueryParameter("type");
        if (type == null) {
            type = "";
        }
        Intrinsics.checkExpressionValueIsNotNull(type, "uri.getQueryParameter(\"type\") ?: \"\"");
        if (!TextUtils.isEmpty(noteId)) {
            if (Intrinsics.areEqual(type, "video")) {
                VideoFeedV2Page videoFeedV2Page = new VideoFeedV2Page(noteId, "deep_link", null, null, 0L, null, null, 0.0f, 0L, 0, null, null, 4092, null);
                Routers.build(videoFeedV2Page.getUrl(), PageExtensionsKt.toBundle(videoFeedV2Page)).open(XYUtilsCenter.getApplication());
                return;
            }
            NoteDetailV2Page noteDetailV2Page = new NoteDetailV2Page(noteId, "deep_link", null, null, "single", null, null, null, null, null, null, null, false, 8172, null);
            Routers.build(noteDetailV2Page.getUrl(), PageExtensionsKt.toBundle(noteDetailV2Page)).open(XYUtilsCenter.getApplication());
        }
    }
}
