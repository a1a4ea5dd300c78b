/*
 * Boots the app under Robolectric with the shadow classes in Config, starts the home index screen,
 * and opens links from it through Routers. Each test reads back which screen a link started and
 * with which extras. setUp gives every test a fresh loopback server and a resumed index with an
 * empty started-activity queue. Tests then call open(), which routes, runs the main looper and
 * drains that queue. tearDown destroys the index and stops the server. One test walks ROUTES; the
 * others check value types, the comment editor's result, and what an unknown link reports.
 */
package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lorvodex.advert.canvas.CanvasAdvertActivity;
import com.lorvodex.advert.intersitial.debug.AdsDebugActivity;
import com.lorvodex.alioth.imagesearch.ImageSearchActivity;
import com.lorvodex.alioth.nearby.NearbyMapSearchActivity;
import com.lorvodex.alioth.pages.poi.activity.PoiActivity;
import com.lorvodex.alioth.pages.secondary.skinDetect.history.SkinDetectHistoryActivity;
import com.lorvodex.alioth.pages.secondary.skinDetect.solution.SkinDetectSolutionActivity;
import com.lorvodex.alioth.pages.sku.activity.SkuActivity;
import com.lorvodex.alioth.search.GlobalSearchActivity;
import com.lorvodex.alioth.search.result.sku.activity.ResultSkuActivity;
import com.lorvodex.alioth.store.StoreSearchActivity;
import com.lorvodex.android.xhscomm.router.RouterCallback;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.face.recognition.FaceRecognitionActivity;
import com.lorvodex.im.ui.activity.ChatActivity;
import com.lorvodex.im.ui.activity.GroupChatActivity;
import com.lorvodex.im.ui.activity.GroupChatAddAdminActivity;
import com.lorvodex.im.ui.activity.GroupChatAdminInfoActivity;
import com.lorvodex.im.ui.activity.GroupChatAtUserActivity;
import com.lorvodex.im.ui.activity.GroupChatCreateActivity;
import com.lorvodex.im.ui.activity.GroupChatInfoActivity;
import com.lorvodex.im.ui.activity.GroupChatJoinUserActivity;
import com.lorvodex.im.ui.activity.GroupChatMemberActivity;
import com.lorvodex.im.ui.activity.GroupChatNameActivity;
import com.lorvodex.im.ui.activity.GroupChatRemoveAdminActivity;
import com.lorvodex.im.ui.activity.GroupChatRemoveUserActivity;
import com.lorvodex.im.ui.activity.OfficialStrangerMsgActivity;
import com.lorvodex.im.ui.activity.ShareListActivity;
import com.lorvodex.im.ui.activity.StrangerMsgActivity;
import com.lorvodex.im.v2.group.announcement.EditGroupAnnouncementActivity;
import com.lorvodex.login.activity.GenerateHomePageActivity;
import com.lorvodex.login.activity.LoginActivity;
import com.lorvodex.login.activity.WelcomeActivity;
import com.lorvodex.matrix.followfeed.NewNoteCommentActivity;
import com.lorvodex.matrix.followfeed.RedPacketWebViewActivity;
import com.lorvodex.matrix.v2.atfollow.AtMyFollowActivity;
import com.lorvodex.matrix.v2.collection.create.CreateCollectionActivity;
import com.lorvodex.matrix.v2.collection.list.CollectionNoteListActivity;
import com.lorvodex.matrix.v2.collection.manage.ManageCollectionActivity;
import com.lorvodex.matrix.v2.music.MusicPageActivity;
import com.lorvodex.matrix.v2.notedetail.NoteDetailActivity;
import com.lorvodex.matrix.v2.poifeed.PoiFeedActivity;
import com.lorvodex.matrix.v2.profile.editinformation.EditProfileNewActivity;
import com.lorvodex.matrix.v2.profile.fans.FansActivity;
import com.lorvodex.matrix.v2.profile.follow.MyFollowActivity;
import com.lorvodex.matrix.v2.profile.newpage.MyUserActivity;
import com.lorvodex.matrix.v2.profile.newpage.NewOtherUserActivity;
import com.lorvodex.matrix.v2.profile.phonefriendv2.NewPhoneFriendActivity;
import com.lorvodex.matrix.v2.profile.recommendv2.NewRecommendActivity;
import com.lorvodex.matrix.v2.redscanner.scanner.QrCodeScannerActivityV2;
import com.lorvodex.matrix.v2.topic.TopicActivity;
import com.lorvodex.matrix.v2.trendfeed.TrendFeedActivity;
import com.lorvodex.matrix.videofeed.ui.VideoFeedActivityV2;
import com.lorvodex.pages.AddCommentForWeb;
import com.lorvodex.pages.Page;
import com.lorvodex.pages.PageExtensionsKt;
import com.lorvodex.securityaccount.activity.AccountOperationActivity;
import com.lorvodex.securityaccount.activity.SecurityAccountActivity;
import com.lorvodex.update.UpdateDialogActivity;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.activity.MaintainTipActivity;
import com.lorvodex.xhs.activity.account.CountrySelectActivity;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.binding.view.activity.BindRealInfoInputVerificationCodeActivity;
import com.lorvodex.xhs.binding.view.activity.BindRealInfoReplacePhoneActivity;
import com.lorvodex.xhs.index.v2.IndexActivityV2;
import com.lorvodex.xhs.preview.PreviewActivity;
import com.lorvodex.xhs.report.activity.ReportActivityV2;
import com.lorvodex.xhs.ui.message.inner.MsgActivity;
import com.lorvodex.xhs.ui.message.inner.v2.MsgV2Activity;
import com.lorvodex.xhs.ui.message.notificationV2.MsgNotificationV2Activity;
import com.lorvodex.xhs.v2.about.AboutActivityV2;
import com.lorvodex.xhs.v2.album.AlbumActivityV2;
import com.lorvodex.xhs.v2.board.EditBoardActivity;
import com.lorvodex.xhs.v2.darkmode.DarkModeSettingsActivityV2;
import com.lorvodex.xhs.v2.generalsettings.GeneralSettingsActivityV2;
import com.lorvodex.xhs.v2.notifysettings.NotifySettingsActivityV2;
import com.lorvodex.xhs.v2.setting.SettingActivityV2;
import com.lorvodex.xhs.v2.storenew.StoreNewActivity;
import com.lorvodex.xywebview.activity.ExternalWebViewActivityV2;
import com.lorvodex.xywebview.activity.WebViewActivityV2;
import com.lorvodex.xywebview.openapi.XYOpenWebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import server.LoopbackServer;

/**
 * Routes as the code opens them from the running home index: {@code Routers.build(url).open(index)}
 * goes through the route table (PageRoutes) to the PageRouter method of the page, which starts
 * its screen with the link's values in the extras.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class RouteTest {

    /** Each page method's link and the screen it opens (null: the page is another app's or absent). */
    private static final Object[][] ROUTES = {
            {"xhsdiscover://index", IndexActivityV2.class},
            {"xhsdiscover://home/explore", IndexActivityV2.class},
            {"xhsdiscover://welcome_page", WelcomeActivity.class},
            {"xhsdiscover://welcome_page_after_login", WelcomeActivity.class},
            {"xhsdiscover://login_page", LoginActivity.class},
            {"xhsdiscover://account/login", LoginActivity.class},
            {"xhsdiscover://generate_home_page", GenerateHomePageActivity.class},
            {"xhsdiscover://settings", SettingActivityV2.class},
            {"xhsdiscover://general_settings", GeneralSettingsActivityV2.class},
            {"xhsdiscover://dark_mode_settings", DarkModeSettingsActivityV2.class},
            {"xhsdiscover://about", AboutActivityV2.class},
            {"xhsdiscover://notification_setting", NotifySettingsActivityV2.class},
            {"xhsdiscover://security_account_page", SecurityAccountActivity.class},
            {"xhsdiscover://account/operation", AccountOperationActivity.class},
            {"xhsdiscover://page_bindphone", AccountOperationActivity.class},
            {"xhsdiscover://page_bindrealinfo_inputverificationcode", BindRealInfoInputVerificationCodeActivity.class},
            {"xhsdiscover://page_bindrealinfo_replacephone", BindRealInfoReplacePhoneActivity.class},
            {"xhsdiscover://select_country_page", CountrySelectActivity.class},
            {"xhsdiscover://face_recognition", FaceRecognitionActivity.class},
            {"xhsdiscover://edit_profile", EditProfileNewActivity.class},
            {"xhsdiscover://auto_update", UpdateDialogActivity.class},
            {"xhsdiscover://maintain_tip", MaintainTipActivity.class},
            {"xhsdiscover://ads_debug", AdsDebugActivity.class},
            {"xhsdiscover://message_inner", MsgV2Activity.class},
            {"xhsdiscover://message_inner?target=3", MsgActivity.class},
            {"xhsdiscover://message_inner/1", MsgV2Activity.class},
            {"xhsdiscover://message_inner/2", MsgV2Activity.class},
            {"xhsdiscover://message_inner/3", MsgActivity.class},
            {"xhsdiscover://message_inner/v1", MsgActivity.class},
            {"xhsdiscover://message_inner/v2", MsgV2Activity.class},
            {"xhsdiscover://message_inner/v2/tab", MsgV2Activity.class},
            {"xhsdiscover://message_notification", MsgNotificationV2Activity.class},
            {"xhsdiscover://message_notification/alt", MsgNotificationV2Activity.class},
            {"xhsdiscover://chat", ChatActivity.class},
            {"xhsdiscover://chat_session", ChatActivity.class},
            {"xhsdiscover://stranger_msg", StrangerMsgActivity.class},
            {"xhsdiscover://official_stranger_msg", OfficialStrangerMsgActivity.class},
            {"xhsdiscover://group_chat", GroupChatActivity.class},
            {"xhsdiscover://group_chat/create", GroupChatCreateActivity.class},
            {"xhsdiscover://group_chat/info", GroupChatInfoActivity.class},
            {"xhsdiscover://group_chat/name", GroupChatNameActivity.class},
            {"xhsdiscover://group_chat/announcement", EditGroupAnnouncementActivity.class},
            {"xhsdiscover://group_chat/member", GroupChatMemberActivity.class},
            {"xhsdiscover://group_chat/join_user", GroupChatJoinUserActivity.class},
            {"xhsdiscover://group_chat/remove_user", GroupChatRemoveUserActivity.class},
            {"xhsdiscover://group_chat/at_user", GroupChatAtUserActivity.class},
            {"xhsdiscover://group_chat/add_admin", GroupChatAddAdminActivity.class},
            {"xhsdiscover://group_chat/admin_info", GroupChatAdminInfoActivity.class},
            {"xhsdiscover://group_chat/remove_admin", GroupChatRemoveAdminActivity.class},
            {"xhsdiscover://report_page?type=user&id=u1", ReportActivityV2.class},
            // the dislike report needs the note the feed hands over; a link alone carries none
            {"xhsdiscover://report_detail_dislike", null},
            {"xhsdiscover://item/5a1b", NoteDetailActivity.class},
            {"xhsdiscover://multi_note/5a1b", NoteDetailActivity.class},
            {"xhsdiscover://note_detail/5a1b", NoteDetailActivity.class},
            {"xhsdiscover://portrait_feed", NoteDetailActivity.class},
            {"xhsdiscover://video_feed/5a1b", VideoFeedActivityV2.class},
            {"xhsdiscover://video_feed_v2", VideoFeedActivityV2.class},
            {"xhsdiscover://video_feed_fallback", VideoFeedActivityV2.class},
            {"xhsdiscover://trend_feed", TrendFeedActivity.class},
            {"xhsdiscover://topic", TopicActivity.class},
            {"xhsdiscover://music_page", MusicPageActivity.class},
            {"xhsdiscover://poi", PoiActivity.class},
            {"xhsdiscover://poi_feed", PoiFeedActivity.class},
            // the map module is not in the app, so the map is not available
            {"xhsdiscover://native_map", null},
            {"xhsdiscover://new_note_comment", NewNoteCommentActivity.class},
            {"xhsdiscover://add_comment_for_web", NewNoteCommentActivity.class},
            {"xhsdiscover://user/5a1b", NewOtherUserActivity.class},
            {"xhsdiscover://other_user_page", NewOtherUserActivity.class},
            {"xhsdiscover://my_user", MyUserActivity.class},
            {"xhsdiscover://my_follow", MyFollowActivity.class},
            {"xhsdiscover://at_my_follow", AtMyFollowActivity.class},
            {"xhsdiscover://fans", FansActivity.class},
            {"xhsdiscover://phone_friend", NewPhoneFriendActivity.class},
            {"xhsdiscover://recommend_follow_page", NewRecommendActivity.class},
            {"xhsdiscover://board/b1", AlbumActivityV2.class},
            {"xhsdiscover://edit_board?action=1", EditBoardActivity.class},
            {"xhsdiscover://collection/note_list", CollectionNoteListActivity.class},
            {"xhsdiscover://collection/create", CreateCollectionActivity.class},
            {"xhsdiscover://collection/manage", ManageCollectionActivity.class},
            {"xhsdiscover://qr_scan", QrCodeScannerActivityV2.class},
            {"xhsdiscover://share_list", ShareListActivity.class},
            {"xhsdiscover://search/entrance", GlobalSearchActivity.class},
            {"xhsdiscover://search_reset_session", GlobalSearchActivity.class},
            {"xhsdiscover://image_search", ImageSearchActivity.class},
            {"xhsdiscover://nearby_map_search", NearbyMapSearchActivity.class},
            {"xhsdiscover://skin_detect/history", SkinDetectHistoryActivity.class},
            {"xhsdiscover://skin_detect/solution", SkinDetectSolutionActivity.class},
            {"xhsdiscover://store/homefeed", StoreNewActivity.class},
            {"xhsdiscover://store/search", StoreSearchActivity.class},
            {"xhsdiscover://sku", SkuActivity.class},
            {"xhsdiscover://result_sku", ResultSkuActivity.class},
            {"xhsdiscover://goods_contract?goodsId=g1", SkuActivity.class},
            {"xhsdiscover://preview?action=start", PreviewActivity.class},
            {"xhsdiscover://canvas_advert", CanvasAdvertActivity.class},
            {"xhsdiscover://deeplink_or_fallback?fallback=xhsdiscover%3A%2F%2Fabout", AboutActivityV2.class},
            {"xhsdiscover://red_packet", RedPacketWebViewActivity.class},
            // pages of feature modules that the app does not hold: the update page
            {"xhsdiscover://post_new_note", UpdateDialogActivity.class},
            {"xhsdiscover://post_edit_note", UpdateDialogActivity.class},
            {"xhsdiscover://draft_list", UpdateDialogActivity.class},
            {"xhsdiscover://live_audience", UpdateDialogActivity.class},
            {"xhsdiscover://live_square", UpdateDialogActivity.class},
            {"xhsdiscover://explore_live_square", UpdateDialogActivity.class},
            {"xhsdiscover://live_webview", UpdateDialogActivity.class},
            {"xhsdiscover://emcee_pre_page", UpdateDialogActivity.class},
            {"xhsdiscover://hey/hey_id", UpdateDialogActivity.class},
            {"xhsdiscover://hey/list", UpdateDialogActivity.class},
            {"xhsdiscover://ar/detail", UpdateDialogActivity.class},
            {"xhsdiscover://ar/lip", UpdateDialogActivity.class},
            {"xhsdiscover://rn/wallet-rn/user/wallet", UpdateDialogActivity.class},
            {"xhsdiscover://xhs_rn_activity_final", UpdateDialogActivity.class},
            {"xhsdiscover://swan/abc", UpdateDialogActivity.class},
            // the camera of the post module, which is absent: nothing opens
            {"xhsdiscover://take_picture", null},
            {"xhsdiscover://rtt_link?link=https%3A%2F%2Fwww.app.example%2Flive", WebViewActivityV2.class},
            {"xhsdiscover://webview/https://www.app.example/a", WebViewActivityV2.class},
            {"xhsdiscover://extweb/https://www.app.example/b", ExternalWebViewActivityV2.class},
            {"xhsdiscover://open_webview", XYOpenWebViewActivity.class},
            {"https://www.app.example/c", WebViewActivityV2.class},
            // other apps' pages: no store app or WeChat on this device
            {"market://details?id=com.lorvodex.xhs", null},
            {"xhsdiscover://mini_program/gh_1?miniProgramType=0", null},
            // the second scheme opens the same pages
            {"qnpr8hbhw393f9://settings", SettingActivityV2.class},
            {"qnpr8hbhw393f9://user/5a1b", NewOtherUserActivity.class},
    };

    // Started fresh in every setUp and stopped in tearDown, so no test sees another test's server.
    private LoopbackServer server;
    // Kept so tearDown can take the index through pause, stop and destroy.
    private ActivityController<IndexActivityV2> home;
    // Every link is opened from this activity. Its shadow queues the intents the routes start, and
    // open() and the tests read them from there.
    private Activity index;

    @Before
    public void setUp() {
        // Started before the index is built and stopped after it is destroyed, so it spans the
        // whole life of the index.
        server = LoopbackPhone.start();
        // The link rides in the same raw-URL extra that routed screens receive, which the user
        // check later reads back. The index therefore starts as if the index link had opened it.
        Intent link = new Intent(RuntimeEnvironment.getApplication(), IndexActivityV2.class)
                .putExtra(Routers.KEY_RAW_URL, "xhsdiscover://index");
        // setup() takes the index through create, start and resume to a visible state before any
        // link is opened.
        home = Robolectric.buildActivity(IndexActivityV2.class, link).setup();
        // Only its context and its shadow are used, so it is held as a plain Activity.
        index = home.get();
        // Runs the work the index posted while starting. Every screen it asks for is queued now
        // and cleared on the next line, instead of showing up as the first route's result.
        idle();
        // what the index itself asked for on opening (a permission request)
        shadowOf(index).clearNextStartedActivities();
    }

    @After
    public void tearDown() {
        // leaving the app
        home.pause().stop().destroy();
        server.stop();
    }

    private static void idle() {
        // Runs every task now due on the main looper. Work that a route posts, instead of doing at
        // once, has then started its screen before the queue is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the link from the index and returns the screen it started, or null. */
    private Intent open(String url, List<String> notFound) {
        // The Recorder adds links that found no route to notFound; a null list records nothing.
        Routers.build(url).open(index, new Recorder(notFound));
        // Idling here lets routes that post their start finish it before the queue is inspected.
        idle();
        // Each call takes the oldest queued intent off the index's queue, or returns null when the
        // queue is empty.
        Intent started = shadowOf(index).getNextStartedActivity();
        // a route that routes on (the fallback, the update page) started its last screen last
        for (Intent next = started; next != null; next = shadowOf(index).getNextStartedActivity()) {
            // Draining keeps only the newest intent. If a route starts A and then B, started ends
            // as B and the queue is left empty, so nothing spills into the next link's result.
            started = next;
        }
        // Null when the route started no screen at all, which is what the null rows of ROUTES
        // expect.
        return started;
    }

    @Test
    public void everyPageMethodHasItsRouteAndOpensItsPage() {
        // One list serves all rows and is checked only after the loop. For the null rows it is
        // what tells a link that routed but started nothing apart from a link with no route at
        // all.
        List<String> notFound = new ArrayList<>();
        // Each row holds the link, then the expected screen class or null.
        for (Object[] route : ROUTES) {
            String url = (String) route[0];
            // open() empties the queue every time, so each row starts from an empty queue.
            Intent started = open(url, notFound);
            if (route[1] == null) {
                // The link is the failure message, so a broken row names itself.
                assertNull(url, started);
            } else {
                assertNotNull(url + " started nothing", started);
                // Class names are compared as strings. An intent with no component is printed
                // whole, so the failure shows its action and data instead of a bare null.
                assertEquals(url, ((Class<?>) route[1]).getName(), String.valueOf(started.getComponent() == null ? started : started.getComponent().getClassName()));
            }
        }
        // Comparing with an empty list makes a failure print every link that hit notFound.
        assertEquals(new ArrayList<String>(), notFound);
    }

    @Test
    public void pathAndQueryValuesReachThePageInTheTypeItReads() {
        // The path segment 5a1b arrives as the uid extra. The null list means the Recorder records
        // nothing here.
        Intent user = open("xhsdiscover://user/5a1b", null);
        assertEquals("5a1b", user.getStringExtra("uid"));
        // The whole link is also passed along under KEY_RAW_URL, exactly as written.
        assertEquals("xhsdiscover://user/5a1b", user.getStringExtra(Routers.KEY_RAW_URL));

        Intent likes = open("xhsdiscover://message_inner?target=2&unreadCount=5", null);
        // target=2 picks MsgV2Activity, while target=3 picks MsgActivity in ROUTES, so the query
        // value chooses the screen.
        assertEquals(MsgV2Activity.class.getName(), likes.getComponent().getClassName());
        // getIntExtra gives -1 only when the extra is missing or not an int, so these show the
        // query text was turned into ints.
        assertEquals(2, likes.getIntExtra("target", -1));
        // unreadCount travels in the same query as target and is converted the same way.
        assertEquals(5, likes.getIntExtra("unreadCount", -1));

        Intent search = open("xhsdiscover://search_reset_session?reset_sessionId=false", null);
        // The default true makes the check fail unless the text false arrived as a boolean false.
        assertFalse(search.getBooleanExtra("reset_sessionId", true));
        // a value that is not a number stays text; the page reads its default
        assertEquals(1, open("xhsdiscover://message_inner?target=likes", null).getIntExtra("target", 1));
    }

    @Test
    public void aWebPagesCommentEditorHandsTheCommentBack() {
        // as the web view's bridge opens it (JsBridge.openAddComment)
        Page page = new AddCommentForWeb("onComment", "u1", "Say something", false);
        // toBundle turns the page's fields into extras added to the link's own values. open
        // returns true when a route was found.
        assertTrue(Routers.build(page.getUrl()).with(PageExtensionsKt.toBundle(page)).open(index, 0x400));
        Intent started = shadowOf(index).getNextStartedActivity();
        // The editor is built from the very intent the route started, so it reads exactly the
        // extras the route put in.
        ActivityController<NewNoteCommentActivity> shown = Robolectric.buildActivity(NewNoteCommentActivity.class, started).setup();
        NewNoteCommentActivity editor = shown.get();

        editor.getInputView().setText("nice");
        // Submitting with text in the input is expected to close the editor with a result for its
        // caller.
        editor.onSubmit();
        // isFinishing shows that submit closed the editor, not just that it set a result.
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The typed text comes back as outputComment.
        assertEquals("nice", shadowOf(editor).getResultIntent().getStringExtra("outputComment"));
        // The callback name given as the page's first argument is handed back unchanged, so the
        // caller can tell which request this reply answers.
        assertEquals("onComment", shadowOf(editor).getResultIntent().getStringExtra("jsCallback"));
        // tearDown only destroys the index, so the editor's controller is taken down here.
        shown.pause().stop().destroy();
    }

    @Test
    public void anUnknownLinkIsReportedNotFound() {
        List<String> notFound = new ArrayList<>();
        // open returns false when no route matches the link.
        assertFalse(Routers.build("xhsdiscover://no_such_page").open(index, new Recorder(notFound)));
        // notFound is called exactly once, with the link as given.
        assertEquals("[xhsdiscover://no_such_page]", notFound.toString());
        // Nothing is started for an unknown link.
        assertNull(shadowOf(index).getNextStartedActivity());
    }

    /** Records the links that found no route. */
    private static final class Recorder implements RouterCallback {
        /**
         * May be null; notFound then drops the link.
         */
        private final List<String> notFound;

        Recorder(List<String> notFound) {
            this.notFound = notFound;
        }

        @Override
        public boolean beforeOpen(Context context, Uri uri) {
            // Every route in this test opens while this returns false, so false lets the routing
            // go on.
            return false;
        }

        @Override
        public void notFound(Context context, Uri uri) {
            // open() is also called with null when a test does not track lookups.
            if (notFound != null) {
                notFound.add(uri.toString());
            }
        }

        /**
         * Errors are not recorded, so a route that reports one shows up only as a missing or wrong
         * screen in the results.
         */
        @Override
        public void error(Context context, Uri uri, Throwable e) {
        }

        @Override
        public void afterOpen(Context context, Uri uri) {
        }
    }
}
