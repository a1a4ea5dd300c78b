/*
 * Decides which deep link URLs the home tab bar handles and turns them into tab indexes pushed
 * onto its own BehaviorSubject. canHandle and dispatch read the URL the same way. URLs starting
 * with the index prefix go by their last path segment, with the navi_page feature switch as
 * fallback; all other URLs go by host, then by path or last segment. Subscribers to
 * getTabIndexSubject get the latest index at once, then each later one.
 */
package app.index.tab.controller;

import android.net.Uri;

import app.index.BaseDeepLinkParser;
import java.util.List;

import app.config.FeatureSwitch;
import io.reactivex.subjects.BehaviorSubject;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import org.jetbrains.annotations.NotNull;

/**
 * 首页 Tab 路由控制
 */
public class TabRouteHandler extends BaseDeepLinkParser {

    /**
     * One per handler and empty until the first dispatch; as a BehaviorSubject it replays the
     * latest dispatched index to each new subscriber.
     */
    private final BehaviorSubject<Integer> tabIndexSubject;

    public TabRouteHandler() {
        BehaviorSubject<Integer> create = BehaviorSubject.create();
        Intrinsics.checkExpressionValueIsNotNull(create, "BehaviorSubject.create<Int>()");
        this.tabIndexSubject = create;
    }


    public final BehaviorSubject<Integer> getTabIndexSubject() {
        return this.tabIndexSubject;
    }

    @Override
    public boolean canHandle(@NotNull String url) {

        Intrinsics.checkParameterIsNotNull(url, "url");
        Uri uri = Uri.parse(url);
        // Case-sensitive prefix test on the raw string, not on the parsed Uri.
        boolean canHandle = StringsKt.startsWith(url, "xhsdiscover://index", false);
        if (canHandle) {
            // A last segment of 2, 3 or 4 is handled. Any other segment, or none, is handled only
            // when navi_page equals "store"; areEqual also gives false for a null switch value.
            List validTabs = CollectionsKt.listOf("2", "3", "4");
            Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
            if (CollectionsKt.contains(validTabs, uri.getLastPathSegment())) {
                return true;
            } else {
                return Intrinsics.areEqual(FeatureSwitch.get().navi_page, "store");
            }
        } else {
            Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
            // A URL without a host skips the switch and falls through to true.
            String s = uri.getHost();
            if (s != null) {
                switch (s) {
                    case "webview":
                        return false;
                    // Under the home host, only last segments my, message and store are handled;
                    // any other segment, or none, is declined.
                    case "home": {
                        // 检查子路径
                        String lastSegment = uri.getLastPathSegment();
                        if (lastSegment == null) {
                            return false;
                        }
                        // The hash switch only narrows the choice and the equals check decides, so
                        // another string with the same hash still reaches return false.
                        switch (lastSegment.hashCode()) {
                            case 3500:
                                if (lastSegment.equals("my")) {
                                    return true;
                                }
                                break;
                            case 954925063:
                                if (lastSegment.equals("message")) {
                                    return true;
                                }
                                break;
                            case 109770977:
                                if (lastSegment.equals("store")) {
                                    return true;
                                }
                                break;
                        }
                        return false;
                    }
                    // Under the profile host, the URL is handled unless its path is /my_coupons,
                    // /my_notes or /my_orders; a missing path counts as handled.
                    case "profile": {
                        // 检查子路径
                        String path = uri.getPath();
                        if (path == null) {
                            return true;
                        }
                        switch (path.hashCode()) {
                            case 859981545:
                                if (path.equals("/my_coupons")) {
                                    return false;
                                }
                                break;
                            case 480325533:
                                if (path.equals("/my_notes")) {
                                    return false;
                                }
                                break;
                            case 2036112777:
                                if (path.equals("/my_orders")) {
                                    return false;
                                }
                                break;
                        }
                        return true;
                    }
                    // The singular message host is handled only for the path /center.
                    case "message": {
                        // 检查子路径
                        String path = uri.getPath();
                        if (path == null) {
                            return false;
                        }
                        switch (path.hashCode()) {
                            case 1693953348:
                                if (path.equals("/center")) {
                                    return true;
                                }
                                break;
                        }
                        return false;
                    }
                    // Any other host, including messages and store, is accepted.
                    default:
                        break;
                }
            }

            return true;
        }
    }

    /**
     * Pushes at most one tab index for the URL. It does not call canHandle, so a URL that
     * canHandle declines still pushes if dispatched; for example, host profile with path /my_notes
     * pushes 3.
     */
    @Override
    public void dispatch(@NotNull String url) {
        Intrinsics.checkParameterIsNotNull(url, "url");
        Uri uri = Uri.parse(url);
        boolean canHandle = StringsKt.startsWith(url, "xhsdiscover://index", false);
        if (canHandle) {
            Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
            String segment = uri.getLastPathSegment();
            // Stays null when no segment matches, which sends control to the navi_page fallback
            // below.
            Unit handled;
            if (segment == null) {
                handled = (Unit) null;
            } else {
                // Segment "2" pushes 1, "3" pushes 2 and "4" pushes 3, that is the segment minus
                // one; the hash case only preselects and equals confirms.
                switch (segment.hashCode()) {
                    case 50:
                        if (!segment.equals("2")) {
                            handled = (Unit) null;
                        } else {
                            tabIndexSubject.onNext(Integer.valueOf(1));
                            handled = Unit.INSTANCE;
                        }
                        break;
                    case 51:
                        if (!segment.equals("3")) {
                            handled = (Unit) null;
                        } else {
                            tabIndexSubject.onNext(Integer.valueOf(2));
                            handled = Unit.INSTANCE;
                        }
                        break;
                    case 52:
                        if (!segment.equals("4")) {
                            handled = (Unit) null;
                        } else {
                            tabIndexSubject.onNext(Integer.valueOf(3));
                            handled = Unit.INSTANCE;
                        }
                        break;
                    default:
                        handled = (Unit) null;
                }
            }

            if (handled != null) {
                return;
            }

            // Fallback: navi_page equal to "store" pushes 1, while a null or any other value
            // pushes nothing.
            String naviPage = FeatureSwitch.get().navi_page;
            if (naviPage == null) {
                return;
            } else {
                switch (naviPage.hashCode()) {
                    case 109770977:
                        if (!naviPage.equals("store")) {
                            return;
                        }
                        this.tabIndexSubject.onNext(Integer.valueOf(1));
                        return;
                    default:
                        return;
                }
            }
        } else {
            Intrinsics.checkExpressionValueIsNotNull(uri, "uri");
            // Hosts are matched exactly; a null host skips the switch and reaches the default push
            // of 0.
            String host = uri.getHost();
            if (host != null) {
                switch (host) {
                    // The plural messages host, unlike the singular message host below, pushes 2
                    // with no path check.
                    case "messages":
                        tabIndexSubject.onNext(Integer.valueOf(2));
                        return;
                    case "profile":
                        tabIndexSubject.onNext(Integer.valueOf(3));
                        return;
                    // Last segment my pushes 3, message pushes 2 and store pushes 1; any other or
                    // missing segment pushes nothing and returns without the default 0.
                    case "home": {
                        String lastSegment = uri.getLastPathSegment();
                        if (lastSegment == null) {
                            return;
                        }

                        switch (lastSegment.hashCode()) {
                            case 3500:
                                if (lastSegment.equals("my")) {
                                    tabIndexSubject.onNext(Integer.valueOf(3));
                                }
                                break;
                            case 954925063:
                                if (lastSegment.equals("message")) {
                                    tabIndexSubject.onNext(Integer.valueOf(2));
                                }
                                break;
                            case 109770977:
                                if (lastSegment.equals("store")) {
                                    tabIndexSubject.onNext(Integer.valueOf(1));
                                }
                                break;
                        }

                        return;
                    }
                    case "store":
                        tabIndexSubject.onNext(Integer.valueOf(1));
                        return;
                    // Pushes 2 only for path /center; any other or missing path pushes nothing.
                    case "message": {
                        String path = uri.getPath();
                        if (path == null) {
                            return;
                        }

                        switch (path.hashCode()) {
                            case 1693953348:
                                if (path.equals("/center")) {
                                    tabIndexSubject.onNext(Integer.valueOf(2));
                                }
                                break;
                        }
                        return;
                    }
                    default:
                        break;
                }
            }

            // Reached for a missing host or any host not listed above, such as webview, and pushes
            // 0.
            tabIndexSubject.onNext(Integer.valueOf(0));
        }
    }
}
