/*
 * Fills the router's pattern-to-Route map. Most patterns map straight to PageRouter method
 * references. typed() wraps some of them so that query text becomes int or boolean extras first.
 * Pages from PageRegistry are added as RegisteredPageRoute, which builds an intent from each
 * page's target. As a last step, every pattern under Constants.URI_SCHEME is copied to
 * SECOND_SCHEME with the same Route object, so both schemes behave the same.
 */
package app.router;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Pair;

import com.lorvodex.android.xhscomm.router.Route;
import com.lorvodex.android.xhscomm.router.RouteTable;
import com.lorvodex.android.xhscomm.router.page.Page;
import com.lorvodex.android.xhscomm.router.page.Target;

import java.util.ArrayList;
import java.util.Map;

import app.pages.PageRegistry;
import app.url.Constants;

/**
 * The app's route table: which PageRouter method opens which link. Routers loads it by name the
 * first time a link is opened. Each page method of PageRouter has its link: the one the code
 * names where it names one, else one named after the page in the table's own way. The entry and
 * init links of other modules are theirs to register.
 */
public final class PageRoutes implements RouteTable {

    /** The app's second link scheme (the manifest receives it too); it opens the same pages. */
    static final String SECOND_SCHEME = "qnpr8hbhw393f9";

    /**
     * Order matters here: explicit routes first, then registry pages, then the second-scheme
     * copies. That way the copies also cover registry pages. A later put with the same pattern
     * replaces the earlier Route.
     */
    @Override
    public void loadInto(Map<String, Route> routes) {
        // Home and its tabs; IndexActivityV2 reads the link from the bundle and picks the tab.
        Route index = typed(PageRouter::openIndex, "addFlags:int", "tab_id:int", "show_tab_index:int");
        // One typed Route object serves both patterns. For example, "tab_id=2" in either link
        // reaches the page as the int 2 and not as the string "2".
        routes.put("xhsdiscover://index/**", index);
        routes.put("xhsdiscover://home/**", index);
        routes.put("xhsdiscover://welcome_page", PageRouter::openWelcome);
        routes.put("xhsdiscover://welcome_page_after_login", PageRouter::openWelcomeAfterLogin);
        routes.put("xhsdiscover://login_page", PageRouter::openLogin);
        routes.put("xhsdiscover://account/login", PageRouter::openLogin);
        routes.put("xhsdiscover://generate_home_page", PageRouter::openGenerateHomePage);

        // Settings and account.
        routes.put("xhsdiscover://settings", PageRouter::openSettings);
        routes.put("xhsdiscover://general_settings", PageRouter::openGeneralSettings);
        routes.put("xhsdiscover://dark_mode_settings", PageRouter::openDarkModeSettings);
        routes.put("xhsdiscover://about", PageRouter::openAboutPage);
        routes.put("xhsdiscover://notification_setting", PageRouter::openNotifySettings);
        routes.put("xhsdiscover://security_account_page", PageRouter::openSecurityAccount);
        routes.put("xhsdiscover://account/operation", PageRouter::openAccountOperation);
        routes.put("xhsdiscover://page_bindphone", PageRouter::openBindPhone);
        routes.put("xhsdiscover://page_bindrealinfo_inputverificationcode", PageRouter::openBindVerification);
        routes.put("xhsdiscover://page_bindrealinfo_replacephone", PageRouter::openBindReplacePhone);
        routes.put("xhsdiscover://select_country_page", PageRouter::openCountrySelect);
        routes.put("xhsdiscover://face_recognition", PageRouter::openFaceRecognition);
        routes.put("xhsdiscover://edit_profile", PageRouter::openEditProfile);
        routes.put("xhsdiscover://auto_update", PageRouter::openUpdateDialog);
        routes.put("xhsdiscover://maintain_tip", PageRouter::openMaintainTip);
        routes.put("xhsdiscover://ads_debug", PageRouter::openAdsDebug);

        // Messages, chats and reports; the message lists read "target" and the counts as numbers.
        routes.put("xhsdiscover://message_inner", typed(PageRouter::openMessageByTarget, "target:int", "unreadCount:int"));
        // These fixed paths go to plain routes without conversion. The target is implied by the
        // path instead of read from the query.
        routes.put("xhsdiscover://message_inner/1", PageRouter::openInnerMessageTarget1);
        routes.put("xhsdiscover://message_inner/2", PageRouter::openInnerMessageTarget2);
        routes.put("xhsdiscover://message_inner/3", PageRouter::openInnerMessageTarget3);
        routes.put("xhsdiscover://message_inner/v1", typed(PageRouter::openMsgActivity, "target:int", "unreadCount:int"));
        routes.put("xhsdiscover://message_inner/v2", typed(PageRouter::openMsgV2, "target:int", "unreadCount:int"));
        routes.put("xhsdiscover://message_inner/v2/tab", typed(PageRouter::openMsgV2Tab, "target:int", "unreadCount:int"));
        // The notification lists use the key unread_count, unlike the inner message lists, which
        // use unreadCount. Each typed key must match the name its page reads.
        routes.put("xhsdiscover://message_notification", typed(PageRouter::openMsgNotificationV2, "unread_count:int"));
        routes.put("xhsdiscover://message_notification/alt", typed(PageRouter::openMsgNotificationAlt, "unread_count:int"));
        routes.put("xhsdiscover://chat", PageRouter::openChat);
        routes.put("xhsdiscover://chat_session", PageRouter::openChatSession);
        routes.put("xhsdiscover://stranger_msg", PageRouter::openStrangerMsg);
        routes.put("xhsdiscover://official_stranger_msg", PageRouter::openOfficialStrangerMsg);
        routes.put("xhsdiscover://group_chat", PageRouter::openGroupChat);
        routes.put("xhsdiscover://group_chat/create", PageRouter::openGroupChatCreate);
        routes.put("xhsdiscover://group_chat/info", PageRouter::openGroupInfo);
        routes.put("xhsdiscover://group_chat/name", PageRouter::openGroupName);
        routes.put("xhsdiscover://group_chat/announcement", PageRouter::openGroupAnnouncement);
        routes.put("xhsdiscover://group_chat/member", PageRouter::openGroupMember);
        routes.put("xhsdiscover://group_chat/join_user", PageRouter::openGroupJoinUser);
        routes.put("xhsdiscover://group_chat/remove_user", PageRouter::openGroupRemoveUser);
        routes.put("xhsdiscover://group_chat/at_user", PageRouter::openGroupAtUser);
        routes.put("xhsdiscover://group_chat/add_admin", PageRouter::openGroupAddAdmin);
        routes.put("xhsdiscover://group_chat/admin_info", PageRouter::openGroupAdminInfo);
        routes.put("xhsdiscover://group_chat/remove_admin", PageRouter::openGroupRemoveAdmin);
        // These keys are the same strings as IntentKeys.SOURCE and IntentKeys.PREVIEW. So a link
        // like "...?channel_tab_index=1&toastAlwaysLight=true" gives an int 1 and a boolean true.
        routes.put("xhsdiscover://report_page", typed(PageRouter::openReportPage, "channel_tab_index:int", "toastAlwaysLight:boolean"));
        routes.put("xhsdiscover://report_detail_dislike", typed(PageRouter::openReportDetailDislike, "channel_tab_index:int"));

        // Notes, feeds and users; the id in the path reaches the page as "id" or "uid".
        routes.put("xhsdiscover://item/{id}", PageRouter::openNoteByType);
        routes.put("xhsdiscover://multi_note/{id}", PageRouter::openNoteInfo);
        routes.put("xhsdiscover://note_detail/{id}", PageRouter::openNoteDetailRoute);
        routes.put("xhsdiscover://portrait_feed", PageRouter::openNoteDetail);
        routes.put("xhsdiscover://video_feed/{id}", PageRouter::openVideoFeedRoute);
        routes.put("xhsdiscover://video_feed_v2", PageRouter::openVideoFeed);
        routes.put("xhsdiscover://video_feed_fallback", PageRouter::openVideoFeedFallback);
        routes.put("xhsdiscover://trend_feed", PageRouter::openTrendFeed);
        routes.put("xhsdiscover://topic", PageRouter::openTopic);
        routes.put("xhsdiscover://music_page", PageRouter::openMusicPage);
        routes.put("xhsdiscover://poi", PageRouter::openPoi);
        routes.put("xhsdiscover://poi_feed", PageRouter::openPoiFeed);
        routes.put("xhsdiscover://native_map", PageRouter::openNativeMap);
        routes.put("xhsdiscover://new_note_comment", PageRouter::openNewNoteComment);
        // The web comment link reuses the note comment page's method, so both links open the same
        // screen.
        routes.put("xhsdiscover://add_comment_for_web", PageRouter::openNewNoteComment);
        routes.put("xhsdiscover://user/{uid}", PageRouter::openOtherUserProfile);
        // The query form and the path form of a user link reach the same profile method.
        routes.put("xhsdiscover://other_user_page", PageRouter::openOtherUserProfile);
        routes.put("xhsdiscover://my_user", PageRouter::openMyUser);
        routes.put("xhsdiscover://my_follow", PageRouter::openMyFollow);
        routes.put("xhsdiscover://at_my_follow", PageRouter::openAtMyFollow);
        routes.put("xhsdiscover://fans", PageRouter::openFans);
        routes.put("xhsdiscover://phone_friend", PageRouter::openNewPhoneFriend);
        routes.put("xhsdiscover://recommend_follow_page", PageRouter::openNewRecommend);
        // A board link (from messages) opens the boards page, the only board page PageRouter has.
        routes.put("xhsdiscover://board/{id}", PageRouter::openAlbum);
        // "action" is converted to an int, so edit_board?action=1 reaches the page as 1.
        routes.put("xhsdiscover://edit_board", typed(PageRouter::openEditBoard, "action:int"));
        routes.put("xhsdiscover://collection/note_list", PageRouter::openCollectionNoteList);
        routes.put("xhsdiscover://collection/create", PageRouter::openCreateCollection);
        routes.put("xhsdiscover://collection/manage", PageRouter::openManageCollection);
        routes.put("xhsdiscover://qr_scan", PageRouter::openQrScanner);
        routes.put("xhsdiscover://share_list", PageRouter::openShareList);

        // Search and store.
        routes.put("xhsdiscover://search/**", PageRouter::openGlobalSearch);
        // Only "true" or "false" (in any case) becomes a boolean. Any other text is left as a
        // string.
        routes.put("xhsdiscover://search_reset_session", typed(PageRouter::openGlobalSearchResetSession, "reset_sessionId:boolean"));
        routes.put("xhsdiscover://image_search", PageRouter::openImageSearch);
        routes.put("xhsdiscover://nearby_map_search", PageRouter::openNearbyMapSearch);
        routes.put("xhsdiscover://skin_detect/history", PageRouter::openSkinDetectHistory);
        routes.put("xhsdiscover://skin_detect/solution", PageRouter::openSkinDetectSolution);
        routes.put("xhsdiscover://store/homefeed", PageRouter::openStoreNew);
        routes.put("xhsdiscover://store/search", PageRouter::openStoreSearch);
        routes.put("xhsdiscover://sku", PageRouter::openSku);
        routes.put("xhsdiscover://result_sku", PageRouter::openResultSku);
        routes.put("xhsdiscover://goods_contract", PageRouter::openGoodsContract);
        routes.put("xhsdiscover://preview", PageRouter::openPreview);

        // Ads.
        routes.put("xhsdiscover://canvas_advert", PageRouter::openCanvasAdvert);
        routes.put("xhsdiscover://deeplink_or_fallback", PageRouter::openDeepLinkOrFallback);
        routes.put("xhsdiscover://red_packet", PageRouter::openRedPacketWebView);

        // Pages served by feature modules.
        routes.put("xhsdiscover://post_new_note", PageRouter::openCapaDeepLink);
        // Posting, editing and drafts all go to one deep-link method, which is handed the bundle
        // for each link.
        routes.put("xhsdiscover://post_edit_note", PageRouter::openCapaDeepLink);
        routes.put("xhsdiscover://draft_list", PageRouter::openCapaDeepLink);
        routes.put("xhsdiscover://take_picture", PageRouter::openTakePicture);
        routes.put("xhsdiscover://live_audience", PageRouter::openAudiencePage2);
        routes.put("xhsdiscover://live_square", PageRouter::openLiveSquare2);
        routes.put("xhsdiscover://explore_live_square", PageRouter::openExploreLiveSquare);
        routes.put("xhsdiscover://live_webview", PageRouter::openLiveWebView2);
        routes.put("xhsdiscover://emcee_pre_page", PageRouter::openEmceePrePage2);
        // The exact hey_id path is registered next to the hey wildcard and has its own method.
        routes.put("xhsdiscover://hey/hey_id", PageRouter::openServiceD);
        routes.put("xhsdiscover://hey/**", PageRouter::openServiceDeepLink);
        routes.put("xhsdiscover://ar/detail", PageRouter::openServiceF);
        routes.put("xhsdiscover://ar/**", PageRouter::openServiceC);
        routes.put("xhsdiscover://rtt_link", PageRouter::openServiceLink);
        routes.put("xhsdiscover://rn/**", PageRouter::openRnActivity);
        routes.put("xhsdiscover://xhs_rn_activity_final", PageRouter::openServiceM);
        routes.put("xhsdiscover://swan/**", PageRouter::openServiceN);

        // Web pages: in-app web view links, external web view links and plain http(s) links.
        routes.put("xhsdiscover://webview/**", PageRouter::openWebUrl);
        routes.put("xhsdiscover://extweb/**", PageRouter::openExternalWebView);
        routes.put("xhsdiscover://open_webview", PageRouter::openXYOpenWebView);
        // Plain web links under any host open in the in-app web page, the same as webview links.
        routes.put("http://*/**", PageRouter::openWebUrl);
        routes.put("https://*/**", PageRouter::openWebUrl);

        // Other apps: the store's market links and WeChat mini programs (the name is the last part).
        routes.put("market://*/**", PageRouter::openMarketLink);
        // A single "*" matches just one path segment, unlike "**".
        routes.put("xhsdiscover://mini_program/*", PageRouter::openMiniProgram);

        // The page registry's pages: each link opens its page's target screen.
        for (Pair<String, Class<? extends Page>> page : PageRegistry.instance.getRoutes()) {
            // Each registered page gets its own Route. A pattern that matches an explicit route
            // above replaces it.
            routes.put(page.first, new RegisteredPageRoute(page.second));
        }

        // Every page of the app's scheme opens under the second scheme as well.
        String prefix = Constants.URI_SCHEME + "://";
        // The keys are copied before looping because the loop adds entries. Iterating the live key
        // set while putting into the map could throw ConcurrentModificationException.
        for (String pattern : new ArrayList<>(routes.keySet())) {
            // Patterns that do not start with the app scheme, such as http, https and market, are
            // not copied.
            if (pattern.startsWith(prefix)) {
                // For example, "<scheme>://settings" is also registered as SECOND_SCHEME +
                // "://settings", with the same Route object.
                routes.put(SECOND_SCHEME + "://" + pattern.substring(prefix.length()), routes.get(pattern));
            }
        }
    }

    /**
     * A route whose page reads some link values as numbers or flags ("name:int", "name:boolean"):
     * a value that came as text from the link's query is handed on in that type. A value that does
     * not parse stays text, so the page reads its default.
     */
    static Route typed(Route route, String... keys) {
        // The returned Route changes the caller's bundle in place, then hands that same bundle to
        // the wrapped route. The bundle must not be null.
        return (context, bundle, requestCode) -> {
            for (String key : keys) {
                // Every key needs a ":" followed by its type. Without one, indexOf gives -1 and
                // the substring call throws.
                int colon = key.indexOf(':');
                String name = key.substring(0, colon);
                Object value = bundle.get(name);
                // Values that are absent or already typed are left alone. Only text taken from the
                // link is converted.
                if (!(value instanceof String)) {
                    continue;
                }
                String text = (String) value;
                if (key.endsWith(":boolean")) {
                    // This check stops parseBoolean from turning text such as "1" or "yes" into
                    // false.
                    if (text.equalsIgnoreCase("true") || text.equalsIgnoreCase("false")) {
                        bundle.putBoolean(name, Boolean.parseBoolean(text));
                    }
                } else {
                    try {
                        // For example, "3" becomes 3. Text such as "3a" or anything beyond the int
                        // range throws, and the value stays as a string.
                        bundle.putInt(name, Integer.parseInt(text));
                    } catch (NumberFormatException e) {
                        // not a number: the page reads its default
                    }
                }
            }
            // The wrapped route always runs, whether or not any conversion succeeded.
            route.open(context, bundle, requestCode);
        };
    }

    /**
     * Opens the target of a registered page, with the page's extras and the link's.
     */
    static final class RegisteredPageRoute implements Route {
        /**
         * Only the class is stored. A new Page instance is created each time the route opens.
         */
        private final Class<? extends Page> pageClass;

        RegisteredPageRoute(Class<? extends Page> pageClass) {
            this.pageClass = pageClass;
        }

        @Override
        public void open(Context context, Bundle bundle, int requestCode) {
            Page page;
            try {
                // The page needs a no-argument constructor. If it has none, the failure is raised
                // as an IllegalStateException rather than silently skipping the link.
                page = pageClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("page " + pageClass.getName() + " cannot be made", e);
            }
            // Without a target there is no screen to start, so this fails loudly as well.
            Target target = page.findTarget();
            if (target == null) {
                throw new IllegalStateException("page " + pageClass.getName() + " has no target");
            }
            // The screen is named by its class name inside the calling context's package.
            Intent intent = new Intent().setClassName(context, target.getClassName());
            if (page.getExtra() != null) {
                intent.putExtras(page.getExtra());
            }
            // The link's bundle is added after the page's extras, so a link value replaces a page
            // extra that has the same key. A null bundle is allowed here.
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            // Starting goes through PageRouter, which uses requestCode when it starts the intent.
            PageRouter.startIntentWithFragment(context, intent, requestCode);
        }
    }
}
