package app.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.lorvodex.android.xhscomm.router.Route;
import com.lorvodex.android.xhscomm.router.RouteTable;
import com.lorvodex.android.xhscomm.router.page.Page;
import com.lorvodex.android.xhscomm.router.page.Target;

import java.util.Map;

import app.pages.PageRegistry;

/**
 * The app's route table: which PageRouter method opens which link. Routers loads it by name the
 * first time a link is opened. Only links the app itself builds are listed; the entry, init and
 * page links of other modules are theirs to register.
 */
public final class PageRoutes implements RouteTable {

    @Override
    public void loadInto(Map<String, Route> routes) {
        // Home and its tabs; IndexActivityV2 reads the link from the bundle and picks the tab.
        routes.put("xhsdiscover://index/**", PageRouter::openIndex);
        routes.put("xhsdiscover://home/**", PageRouter::openIndex);
        routes.put("xhsdiscover://welcome_page", PageRouter::openWelcome);
        routes.put("xhsdiscover://login_page", PageRouter::openLogin);
        routes.put("xhsdiscover://account/login", PageRouter::openLogin);

        // Settings and account.
        routes.put("xhsdiscover://settings", PageRouter::openSettings);
        routes.put("xhsdiscover://about", PageRouter::openAboutPage);
        routes.put("xhsdiscover://notification_setting", PageRouter::openNotifySettings);
        routes.put("xhsdiscover://security_account_page", PageRouter::openSecurityAccount);
        routes.put("xhsdiscover://page_bindphone", PageRouter::openBindPhone);
        routes.put("xhsdiscover://page_bindrealinfo_inputverificationcode", PageRouter::openBindVerification);
        routes.put("xhsdiscover://page_bindrealinfo_replacephone", PageRouter::openBindReplacePhone);
        routes.put("xhsdiscover://select_country_page", PageRouter::openCountrySelect);
        routes.put("xhsdiscover://auto_update", PageRouter::openUpdateDialog);

        // Messages and reports.
        routes.put("xhsdiscover://message_inner", PageRouter::openMessageByTarget);
        routes.put("xhsdiscover://report_page", PageRouter::openReportPage);

        // Notes, feeds and users; the id in the path reaches the page as "id" or "uid".
        routes.put("xhsdiscover://item/{id}", PageRouter::openNoteByType);
        routes.put("xhsdiscover://multi_note/{id}", PageRouter::openNoteInfo);
        routes.put("xhsdiscover://portrait_feed", PageRouter::openNoteDetail);
        routes.put("xhsdiscover://video_feed/{id}", PageRouter::openVideoFeedRoute);
        routes.put("xhsdiscover://video_feed_v2", PageRouter::openVideoFeed);
        routes.put("xhsdiscover://user/{uid}", PageRouter::openOtherUserProfile);
        // A board link (from messages) opens the boards page, the only board page PageRouter has.
        routes.put("xhsdiscover://board/{id}", PageRouter::openAlbum);
        routes.put("xhsdiscover://other_user_page", PageRouter::openOtherUserProfile);
        routes.put("xhsdiscover://recommend_follow_page", PageRouter::openNewRecommend);
        routes.put("xhsdiscover://qr_scan", PageRouter::openQrScanner);
        routes.put("xhsdiscover://share_list", PageRouter::openShareList);
        routes.put("xhsdiscover://search/**", PageRouter::openGlobalSearch);
        routes.put("xhsdiscover://store/homefeed", PageRouter::openStoreNew);

        // Pages served by feature modules.
        routes.put("xhsdiscover://post_new_note", PageRouter::openCapaDeepLink);
        routes.put("xhsdiscover://post_edit_note", PageRouter::openCapaDeepLink);
        routes.put("xhsdiscover://draft_list", PageRouter::openCapaDeepLink);
        routes.put("xhsdiscover://live_audience", PageRouter::openAudiencePage2);
        routes.put("xhsdiscover://hey/hey_id", PageRouter::openServiceD);
        routes.put("xhsdiscover://hey/**", PageRouter::openServiceDeepLink);
        routes.put("xhsdiscover://rn/**", PageRouter::openRnActivity);
        routes.put("xhsdiscover://xhs_rn_activity_final", PageRouter::openServiceM);
        routes.put("xhsdiscover://swan/**", PageRouter::openServiceN);

        // Web pages: in-app web view links, external web view links and plain http(s) links.
        routes.put("xhsdiscover://webview/**", PageRouter::openWebUrl);
        routes.put("xhsdiscover://extweb/**", PageRouter::openExternalWebView);
        routes.put("http://*/**", PageRouter::openWebUrl);
        routes.put("https://*/**", PageRouter::openWebUrl);

        // The page registry's pages: each link opens its page's target screen.
        for (Pair<String, Class<? extends Page>> page : PageRegistry.instance.getRoutes()) {
            routes.put(page.first, new RegisteredPageRoute(page.second));
        }
    }

    /**
     * Opens the target of a registered page, with the page's extras and the link's.
     */
    static final class RegisteredPageRoute implements Route {
        private final Class<? extends Page> pageClass;

        RegisteredPageRoute(Class<? extends Page> pageClass) {
            this.pageClass = pageClass;
        }

        @Override
        public void open(Context context, Bundle bundle, int requestCode) {
            Page page;
            try {
                page = pageClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("page " + pageClass.getName() + " cannot be made", e);
            }
            Target target = page.findTarget();
            if (target == null) {
                throw new IllegalStateException("page " + pageClass.getName() + " has no target");
            }
            Intent intent = new Intent().setClassName(context, target.getClassName());
            if (page.getExtra() != null) {
                intent.putExtras(page.getExtra());
            }
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            PageRouter.startIntentWithFragment(context, intent, requestCode);
        }
    }
}
