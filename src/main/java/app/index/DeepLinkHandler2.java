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
        public final String $fullUrl;

        public OpenRouteAction(String str, String str2) {
            super(0);
            this.$fullUrl = str2;
        }

        @Override
        public Object invoke() {
            openRoute();
            return Unit.INSTANCE;
        }

        public final void openRoute() {
            Routers.build(this.$fullUrl).open(XYUtilsCenter.getApplication());
        }
    }

    @Override
    public String parseUrl(Intent intent) {
        Intrinsics.checkParameterIsNotNull(intent, "intent");
        String stringExtra = intent.getStringExtra("key_raw_url");
        if (stringExtra != null) {
            String it = !StringsKt.isBlank((CharSequence) stringExtra) ? stringExtra : null;
            if (it != null) {
                return it;
            }
        }
        return "";
    }

    @Override
    public boolean canHandle(String str) {
        Intrinsics.checkParameterIsNotNull(str, "url");
        Uri parse = Uri.parse(str);
        Intrinsics.checkExpressionValueIsNotNull((Object) parse, "uri");
        String host = parse.getHost();
        if (host != null) {
            switch (host) {
                case "profile": {
                    String path = parse.getPath();
                    if (path == null) {
                        break;
                    }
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
                    String lastPathSegment = parse.getLastPathSegment();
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

    @Override
    public void dispatch(String str) {
        Intrinsics.checkParameterIsNotNull(str, "url");
        Uri parse = Uri.parse(str);
        Intrinsics.checkExpressionValueIsNotNull((Object) parse, "uri");
        String host = parse.getHost();
        if (host == null) {
            return;
        }
        switch (host) {
            case "profile": {
                String path = parse.getPath();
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
                    Routers.build("xhsdiscover://other_user_page").withString("uid", ((UserInfo2) AppConfig.accountManager.getUserInfo()).getUserid()).withString("nickname", ((UserInfo2) AppConfig.accountManager.getUserInfo()).getNickname()).open(XYUtilsCenter.getApplication());
                    return;
                }
                return;
            }
            case "home": {
                String lastPathSegment = parse.getLastPathSegment();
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
                AppThreadUtils.postIdle(new Runnable() {
                    @Override
                    public final void run() {
                        DeepLinkHandler2 deepLinkHandler2 = DeepLinkHandler2.this;
                        Uri uri = parse;
                        Intrinsics.checkExpressionValueIsNotNull((Object) uri, "uri");
                        DeepLinkHandler2.dispatchDeepLink(deepLinkHandler2, uri);
                    }
                });
                return;
            }
            case "webview":
                openWebRoute(parse);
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
                path = new Regex("/").replaceFirst(path, "");
            }
            if (path != null) {
                String str = UrlHelper.getScheme() + path;
                Application application = XYUtilsCenter.getApplication();
                if (application != null) {
                    if (!isTrustedWebHost(str)) {
                        Dialogs.showConfirmDialog(application, R.string.generic_unknown_error, R.string.generic_tip_open_specific_page, 0, null, 0, new OpenRouteAction(path, str), 56, null);
                    } else {
                        Routers.build(str).open(application);
                    }
                }
            }
        }
    }

    private static boolean isTrustedWebHost(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null || url.indexOf('\\') >= 0) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("notes-site.example") || host.endsWith(".notes-site.example");
    }

    public final void openNoteOrVideo(Uri uri) {
        String queryParameter = uri.getQueryParameter("note_id");
        if (queryParameter == null) {
            queryParameter = uri.getQueryParameter("noteid");
        }
        if (queryParameter == null) {
            queryParameter = "";
        }
        String queryParameter2 = uri.getQueryParameter("type");
        if (queryParameter2 == null) {
            queryParameter2 = "";
        }
        Intrinsics.checkExpressionValueIsNotNull((Object) queryParameter2, "uri.getQueryParameter(\"type\") ?: \"\"");
        if (!TextUtils.isEmpty(queryParameter)) {
            if (Intrinsics.areEqual((Object) queryParameter2, (Object) "video")) {
                VideoFeedV2Page videoFeedV2Page = new VideoFeedV2Page(queryParameter, "deep_link", null, null, 0L, null, null, 0.0f, 0L, 0, null, null, 4092, null);
                Routers.build(videoFeedV2Page.getUrl(), PageExtensionsKt.toBundle(videoFeedV2Page)).open(XYUtilsCenter.getApplication());
                return;
            }
            NoteDetailV2Page noteDetailV2Page = new NoteDetailV2Page(queryParameter, "deep_link", null, null, "single", null, null, null, null, null, null, null, false, 8172, null);
            Routers.build(noteDetailV2Page.getUrl(), PageExtensionsKt.toBundle(noteDetailV2Page)).open(XYUtilsCenter.getApplication());
        }
    }
}
