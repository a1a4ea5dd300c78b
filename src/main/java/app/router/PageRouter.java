/*
 * Maps route handlers onto Android page launches; no state is kept in the class itself. Nearly
 * every public method takes the same (Context, Bundle, requestCode) triple and does one of three
 * things: builds an Intent for one activity and hands it to startPageActivity, forwards to a
 * module router fetched through ModuleLoader, or re-enters the Routers builder with a route
 * string. Explicit intent launches all end in startIntentWithFragment, which chooses between a
 * result-returning start on the activity, a start from a nested fragment found by hash code, and a
 * plain start. Some handlers first reset or read shared singletons (search stores, login session,
 * experiment switches, a stored map flag), so the order of steps inside them matters.
 */
package app.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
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
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.entities.NoteItemBean;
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
import com.lorvodex.matrix.explorefeed.report.ReportActivityV3;
import com.lorvodex.matrix.followfeed.NewNoteCommentActivity;
import com.lorvodex.matrix.followfeed.RedPacketWebViewActivity;
import com.lorvodex.matrix.notedetail.r10.entities.DislikeBean;
import com.lorvodex.matrix.v2.atfollow.AtMyFollowActivity;
import com.lorvodex.matrix.v2.collection.create.CreateCollectionActivity;
import com.lorvodex.matrix.v2.collection.list.CollectionNoteListActivity;
import com.lorvodex.matrix.v2.collection.manage.ManageCollectionActivity;
import com.lorvodex.matrix.v2.floating.FloatingNoteDetailActivity;
import com.lorvodex.matrix.v2.music.MusicPageActivity;
import com.lorvodex.matrix.v2.notedetail.NoteDetailActivity;
import com.lorvodex.matrix.v2.poifeed.PoiFeedActivity;
import com.lorvodex.matrix.v2.profile.NativeRoutMapActivity;
import com.lorvodex.matrix.v2.profile.editinformation.EditProfileNewActivity;
import com.lorvodex.matrix.v2.profile.fans.FansActivity;
import com.lorvodex.matrix.v2.profile.follow.MyFollowActivity;
import com.lorvodex.matrix.v2.profile.newpage.FloatingOtherUserActivity;
import com.lorvodex.matrix.v2.profile.newpage.MyUserActivity;
import com.lorvodex.matrix.v2.profile.newpage.NewOtherUserActivity;
import com.lorvodex.matrix.v2.profile.phonefriendv2.NewPhoneFriendActivity;
import com.lorvodex.matrix.v2.profile.recommendv2.NewRecommendActivity;
import com.lorvodex.matrix.v2.redscanner.scanner.QrCodeScannerActivityV2;
import com.lorvodex.matrix.v2.topic.TopicActivity;
import com.lorvodex.matrix.v2.trendfeed.TrendFeedActivity;
import com.lorvodex.matrix.v2.videofeed.VideoFeedActivity;
import com.lorvodex.matrix.videofeed.ui.VideoFeedActivityV2;
import com.lorvodex.securityaccount.activity.AccountOperationActivity;
import com.lorvodex.securityaccount.activity.SecurityAccountActivity;
import com.lorvodex.update.UpdateDialogActivity;
import com.lorvodex.utils.core.XYUriUtils;
import com.lorvodex.xhs.activity.MaintainTipActivity;
import com.lorvodex.xhs.activity.account.CountrySelectActivity;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.binding.view.activity.BindRealInfoInputVerificationCodeActivity;
import com.lorvodex.xhs.binding.view.activity.BindRealInfoReplacePhoneActivity;
import com.lorvodex.xhs.index.v2.IndexActivityV2;
import com.lorvodex.xhs.preview.PreviewActivity;
import com.lorvodex.xhs.report.activity.ReportActivityV2;
import com.lorvodex.xhs.report.activity.ReportDetailActivity;
import com.lorvodex.xhs.routers.RouterPageActivity;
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
import com.lorvodex.xywebview.activity.WebViewTranslucentActivity;
import com.lorvodex.xywebview.openapi.XYOpenWebViewActivity;

import java.lang.ref.SoftReference;
import java.util.ArrayList;

import app.account.AccountManager;
import app.core.ads.link.AdsLink;
import app.core.ads.link.AdsLinkManager;
import app.core.login.util.LoginSessionHelper;
import app.startup2.WebViewResCache;
import app.discover.launch.AlphaEntry;
import app.discover.launch.ArEntry;
import app.discover.launch.CapaEntry;
import app.discover.launch.ExtraModuleEntry;
import app.discover.launch.HeyEntry;
import app.discover.launch.RttModuleEntry;
import app.discover.launch.SwanModuleFactory;
import app.core.main.storage.KeyValueStore;
import app.log.AppLogger;
import app.image.util.RnUriRouter;
import app.core.matrix.base.MatrixInit;
import app.experiment.ExperimentSwitch;
import app.core.matrix.common.jump.NoteJumper;
import app.core.matrix.goods.page.GoodsPageLauncher;
import app.module.ModuleLoader;
import app.core.search.ContentHost;
import app.core.search.Logger;
import app.core.search.SearchSession;
import app.core.search.shop.preload.StoreSearchPreloader;
import app.core.search.store.SearchStore;
import app.util.ThreadUtils;
import app.common.util.UriHandler;

import kotlin.Unit;

import services.api.module.entry.alpha.AlphaRouter;
import services.api.module.entry.ar.ArRouter;
import services.api.module.entry.capa.CapaRouter;
import services.api.module.entry.extra.ExtraRouter;
import services.api.module.entry.hey.HeyRouter;
import services.api.module.entry.rtt.RttRouter;
import services.api.module.entry.swan.SwanRouter;

/**
 * Only static handlers live here, and a negative requestCode anywhere below always means a start
 * without a result, because startIntentWithFragment checks requestCode >= 0.
 */
public class PageRouter {

    /**
     * Builds the intent by hand instead of going through startPageActivity, so a key_raw_url in
     * the bundle stays only in the extras and is not set as intent data; a null bundle starts the
     * page with no extras.
     */
    public static void openAboutPage(Context context, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, AboutActivityV2.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startIntentWithFragment(context, intent, requestCode);
    }

    /**
     * Like most handlers here, passes all three arguments straight to startPageActivity; whether a
     * result comes back is decided there from the context type and requestCode.
     */
    public static void openAccountOperation(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, AccountOperationActivity.class);
    }

    /**
     * Generic entry that takes the target class at run time; openFloatingDetail uses it to start
     * whichever floating page it picked, and the raw Class goes to startPageActivity unchecked.
     */
    public static void openActivityClass(Context context, Bundle bundle, int requestCode, Class cls) {
        startPageActivity(context, bundle, requestCode, cls);
    }

    public static void openAdsDebug(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, AdsDebugActivity.class);
    }

    public static void openAlbum(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, AlbumActivityV2.class);
    }

    public static void openAtMyFollow(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, AtMyFollowActivity.class);
    }

    /**
     * Each Alpha handler loads the Alpha module entry through ModuleLoader on every call and casts
     * its service to AlphaRouter; how the page opens and how requestCode is used is left to that
     * router.
     */
    public static void openAudiencePage2(Context context, Bundle bundle, int requestCode) {
        ((AlphaRouter) ((AlphaEntry) ModuleLoader.load(AlphaEntry.class)).getService()).openAudiencePage(context, bundle, requestCode);
    }

    /**
     * operateType is put first and the caller's bundle second; because putExtras replaces keys
     * that already exist, a bundle that carries its own operateType overrides the bind_phone
     * value.
     */
    public static void openBindPhone(Context context, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, AccountOperationActivity.class);
        intent.putExtra("operateType", "bind_phone");
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startIntentWithFragment(context, intent, requestCode);
    }

    public static void openBindReplacePhone(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, BindRealInfoReplacePhoneActivity.class);
    }

    public static void openBindVerification(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, BindRealInfoInputVerificationCodeActivity.class);
    }

    public static void openCanvasAdvert(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, CanvasAdvertActivity.class);
    }

    /**
     * Hands deep-link handling to the Capa module router with the bundle and requestCode
     * unchanged.
     */
    public static void openCapaDeepLink(Context context, Bundle bundle, int requestCode) {
        ((CapaRouter) ((CapaEntry) ModuleLoader.load(CapaEntry.class)).getService()).jumpWithDeepLink(context, bundle, requestCode);
    }

    public static void openChat(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, ChatActivity.class);
    }

    /**
     * Opens the same activity as openChat with the same extras and data handling.
     */
    public static void openChatSession(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, ChatActivity.class);
    }

    public static void openCollectionNoteList(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, CollectionNoteListActivity.class);
    }

    public static void openCountrySelect(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, CountrySelectActivity.class);
    }

    public static void openCreateCollection(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, CreateCollectionActivity.class);
    }

    public static void openDarkModeSettings(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, DarkModeSettingsActivityV2.class);
    }

    /**
     * The target comes from one of two places: a direct deeplink/fallback pair in the bundle, or
     * an ad link looked up by id and event. getString is called on the bundle at once, so a bundle
     * must be passed.
     */
    public static void openDeepLinkOrFallback(Context context, Bundle bundle, int requestCode) {
        String deeplink = bundle.getString("deeplink");
        String fallback = bundle.getString("fallback");
        // If either string is present the ad lookup is skipped; openUriWithFallback then tries the
        // deeplink first and the fallback second, so a fallback alone is enough to navigate.
        if (!TextUtils.isEmpty(deeplink) || !TextUtils.isEmpty(fallback)) {
            openUriWithFallback(context, deeplink, fallback, requestCode);
            return;
        }
        // A missing id or event becomes an empty string, which is still sent to the lookup.
        String id = bundle.getString("id", "");
        String event = bundle.getString("event", "");
        // Hold the caller softly; the application context is the fallback once it is gone or finishing.
        Pair of = new Pair(new SoftReference(context), context.getApplicationContext());
        // The lambda receives the AdsLink result and passes it on with the held pair;
        // openWithWeakContext picks the context at that moment, so a page that is gone or
        // finishing is replaced by the application context.
        AdsLinkManager.INSTANCE.requestLink(id, event, link -> openWithWeakContext(of, requestCode, link));
    }

    public static void openEditBoard(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, EditBoardActivity.class);
    }

    public static void openEditProfile(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, EditProfileNewActivity.class);
    }

    public static void openEmceePrePage2(Context context, Bundle bundle, int requestCode) {
        ((AlphaRouter) ((AlphaEntry) ModuleLoader.load(AlphaEntry.class)).getService()).openEmceePrePage(context, bundle, requestCode);
    }

    public static void openExploreLiveSquare(Context context, Bundle bundle, int requestCode) {
        ((AlphaRouter) ((AlphaEntry) ModuleLoader.load(AlphaEntry.class)).getService()).openExploreLiveSquare(context, bundle, requestCode);
    }

    /**
     * Extras are copied before the flag is added; a non-Activity context gets the same flag value
     * that openWebUrl and openXYOpenWebView add, and startIntentWithFragment adds its own flag for
     * such contexts on top.
     */
    public static void openExternalWebView(Context context, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, ExternalWebViewActivityV2.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(335544320);
        }
        startIntentWithFragment(context, intent, requestCode);
    }

    public static void openFaceRecognition(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, FaceRecognitionActivity.class);
    }

    public static void openFans(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, FansActivity.class);
    }

    /**
     * Opens either the floating note page or the floating user page; activity, bundle and
     * requestCode are final because the posted Runnables capture them.
     */
    public static void openFloatingDetail(final Activity activity, final Bundle bundle, final int requestCode, final boolean isNote) {
        String noteId;
        final Class targetClass = isNote ? FloatingNoteDetailActivity.class : FloatingOtherUserActivity.class;
        if (isNote) {
            // The note id is read only for notes and is used only to build the home URI when this
            // activity is the task root.
            noteId = bundle.getString("id");
            if (!TextUtils.isEmpty(noteId) && noteId.contains("discovery.")) {
                // For example "discovery.5f3a" becomes "5f3a"; String.replace removes every
                // occurrence of the prefix, not just a leading one.
                noteId = noteId.replace("discovery.", "");
            }
        } else {
            // A user page has no note id, so the home URI below gets no note query parameters.
            noteId = "";
        }
        // MatrixInit.ensureInit runs before either branch opens anything.
        MatrixInit.ensureInit();
        if (activity.isTaskRoot()) {
            // Nothing below this page: open home (or welcome) first so the floating page has a parent.
            if (AccountManager.isLoggedIn()) {
                Uri.Builder buildUpon = Uri.parse("xhsdiscover://home/explore").buildUpon();
                if (!TextUtils.isEmpty(noteId)) {
                    buildUpon.appendQueryParameter("note_id", noteId);
                    String sourceId = bundle.getString("sourceId");
                    if (!TextUtils.isEmpty(sourceId)) {
                        buildUpon.appendQueryParameter("note_source", sourceId);
                    }
                }
                Routers.build(buildUpon.build().toString()).open(activity);
            } else {
                // When not logged in, the welcome route opens instead and no note id is carried to
                // it.
                Routers.build("xhsdiscover://welcome_page").open(activity);
            }
            // The floating page start is posted after the home or welcome route has been asked to
            // open, so the two launches are requested in that order.
            ThreadUtils.post(new Runnable() {
                @Override
                public void run() {
                    PageRouter.openActivityClass(activity, bundle, requestCode, targetClass);
                    // overridePendingTransition(0, 0) asks for no enter or exit animation on this
                    // switch.
                    activity.overridePendingTransition(0, 0);
                }
            });
            return;
        }
        // Not the task root: the same start is still handed to ThreadUtils.post rather than run
        // inline, so both branches start the floating page the same way.
        ThreadUtils.post(new Runnable() {
            @Override
            public void run() {
                PageRouter.openActivityClass(activity, bundle, requestCode, targetClass);
                activity.overridePendingTransition(0, 0);
            }
        });
    }

    public static void openGeneralSettings(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, GeneralSettingsActivityV2.class);
    }

    public static void openGenerateHomePage(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, GenerateHomePageActivity.class);
    }

    /**
     * Clears the shared search singletons (content host, log session id, search session and store)
     * before launching, so the new search page does not see a previous search's state; the reset
     * must come before startPageActivity.
     */
    public static void openGlobalSearch(Context context, Bundle bundle, int requestCode) {
        ContentHost.INSTANCE.update("");
        Logger.INSTANCE.resetSessionId();
        SearchSession.INSTANCE.reset();
        SearchStore.INSTANCE.clear();
        startPageActivity(context, bundle, requestCode, GlobalSearchActivity.class);
        // Only an Activity can override its transition, so a non-Activity caller keeps the default
        // animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void openGlobalSearchResetSession(Context context, Bundle bundle, int requestCode) {
        // reset_sessionId defaults to true, so only an explicit false keeps the current log
        // session id; the other three stores are reset every time.
        if (bundle.getBoolean("reset_sessionId", true)) {
            Logger.INSTANCE.resetSessionId();
        }
        ContentHost.INSTANCE.update("");
        SearchSession.INSTANCE.reset();
        SearchStore.INSTANCE.clear();
        startPageActivity(context, bundle, requestCode, GlobalSearchActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * A missing liveRoomId reads as "", which selects the overload without a live room; a value
     * such as "r1" selects the four-argument call. requestCode is not used.
     */
    public static void openGoodsContract(Context context, Bundle bundle, int requestCode) {
        String goodsId = bundle.getString("goodsId", "");
        String contractId = bundle.getString("contractId", "");
        String liveRoomId = bundle.getString("liveRoomId", "");
        if (liveRoomId.isEmpty()) {
            GoodsPageLauncher.open(context, goodsId, contractId);
        } else {
            GoodsPageLauncher.open(context, goodsId, contractId, liveRoomId);
        }
    }

    public static void openGroupAddAdmin(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, GroupChatAddAdminActivity.class);
    }

    public static void openGroupAdminInfo(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, GroupChatAdminInfoActivity.class);
    }

    public static void openGroupAnnouncement(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, EditGroupAnnouncementActivity.class);
    }

    public static void openGroupAtUser(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, GroupChatAtUserActivity.class);
    }

    public static void openGroupChat(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, GroupChatActivity.class);
    }

    public static void openGroupChatCreate(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, GroupChatCreateActivity.class);
    }

    public static void openGroupInfo(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, GroupChatInfoActivity.class);
    }

    public static void openGroupJoinUser(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, GroupChatJoinUserActivity.class);
    }

    public static void openGroupMember(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, GroupChatMemberActivity.class);
    }

    public static void openGroupName(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, GroupChatNameActivity.class);
    }

    public static void openGroupRemoveAdmin(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, GroupChatRemoveAdminActivity.class);
    }

    public static void openGroupRemoveUser(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, GroupChatRemoveUserActivity.class);
    }

    /**
     * True only when key_raw_url is non-empty and its query has a non-empty semi_ratio;
     * "...?semi_ratio=0.6" gives true, while "...?semi_ratio=" or no raw URL gives false.
     * openNoteDetail and openOtherUserProfile use it to choose between floating and full pages.
     */
    public static boolean hasSemiRatioUrl(Bundle bundle) {
        String rawUrl = bundle.getString("key_raw_url");
        return !TextUtils.isEmpty(rawUrl) && !TextUtils.isEmpty(Uri.parse(rawUrl).getQueryParameter("semi_ratio"));
    }

    public static void openImageSearch(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, ImageSearchActivity.class);
    }

    /**
     * Starts the index page with fixed flags plus any int the caller stored under addFlags; a
     * missing key reads 0, which adds nothing.
     */
    public static void openIndex(Context context, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, IndexActivityV2.class);
        intent.addFlags(603979776);
        intent.addFlags(bundle.getInt("addFlags", 0));
        // A caller that is not an Activity gets one more flag before the extras are copied.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startIntentWithFragment(context, intent, requestCode);
    }

    /**
     * Ignores bundle and requestCode and re-enters the router with the message_inner route and
     * target 1; the 2 and 3 variants differ only in that value.
     */
    public static void openInnerMessageTarget1(Context context, Bundle bundle, int requestCode) {
        Routers.build("xhsdiscover://message_inner").withInt("target", 1).open(context);
    }

    public static void openInnerMessageTarget2(Context context, Bundle bundle, int requestCode) {
        Routers.build("xhsdiscover://message_inner").withInt("target", 2).open(context);
    }

    public static void openInnerMessageTarget3(Context context, Bundle bundle, int requestCode) {
        Routers.build("xhsdiscover://message_inner").withInt("target", 3).open(context);
    }

    public static void openLiveSquare2(Context context, Bundle bundle, int requestCode) {
        ((AlphaRouter) ((AlphaEntry) ModuleLoader.load(AlphaEntry.class)).getService()).openLiveSquare(context, bundle, requestCode);
    }

    public static void openLiveWebView2(Context context, Bundle bundle, int requestCode) {
        ((AlphaRouter) ((AlphaEntry) ModuleLoader.load(AlphaEntry.class)).getService()).openLiveWebView(context, bundle, requestCode);
    }

    /**
     * The login session helper is reset before the login page starts; the two transition arguments
     * are resource ids and apply only when the caller is an Activity.
     */
    public static void openLogin(Context context, Bundle bundle, int requestCode) {
        LoginSessionHelper.INSTANCE.reset();
        startPageActivity(context, bundle, requestCode, LoginActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(2130772100, 2130772099);
        }
    }

    public static void openMaintainTip(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, MaintainTipActivity.class);
    }

    public static void openManageCollection(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, ManageCollectionActivity.class);
    }

    public static void openMarketLink(Context context, Bundle bundle, int requestCode) {
        String rawUrl = bundle.getString("key_raw_url");
        if (rawUrl != null && rawUrl.startsWith("market://")) {
            XYUriUtils.openUri(context, Uri.parse(rawUrl), true);
        } else {
            AppLogger.logError(new IllegalAccessError("To jump market action has matched the router but the url is illegal."));
        }
    }

    /**
     * target 3 picks MsgActivity; any other value, including an absent key read as 0, picks
     * MsgV2Activity. The bundle is passed on in both cases.
     */
    public static void openMessageByTarget(Context context, Bundle bundle, int requestCode) {
        Class<? extends Activity> cls;
        if (bundle.getInt("target") == 3) {
            cls = MsgActivity.class;
        } else {
            cls = MsgV2Activity.class;
        }
        startPageActivity(context, bundle, requestCode, cls);
    }

    /**
     * Launches a WeChat mini program through the Open SDK from key_raw_url. Without a
     * miniProgramType query parameter nothing is sent, and a non-numeric value makes
     * Integer.parseInt throw NumberFormatException before sendReq.
     */
    public static void openMiniProgram(Context context, Bundle bundle, int requestCode) {
        Uri uri = Uri.parse(bundle.getString("key_raw_url"));
        String lastPathSegment = uri.getLastPathSegment();
        String queryParameter = uri.getQueryParameter("miniProgramType");
        if (queryParameter != null) {
            IWXAPI createWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // Example: a raw URL ending in /mp/name1?miniProgramType=0&path=pages%2Fx gives
            // userName "name1" and path "pages/x", because getQueryParameter decodes the value.
            req.userName = lastPathSegment;
            String path = uri.getQueryParameter("path");
            if (path == null) {
                // A missing path query parameter becomes an empty path rather than null.
                path = "";
            }
            req.path = path;
            req.miniprogramType = Integer.parseInt(queryParameter);
            createWXAPI.sendReq(req);
        }
    }

    public static void openMsgActivity(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, MsgActivity.class);
    }

    /**
     * Opens the same page as openMsgNotificationV2; both copy extras and raw URL the same way.
     */
    public static void openMsgNotificationAlt(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, MsgNotificationV2Activity.class);
    }

    public static void openMsgNotificationV2(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, MsgNotificationV2Activity.class);
    }

    public static void openMsgV2(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, MsgV2Activity.class);
    }

    public static void openMsgV2Tab(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, MsgV2Activity.class);
    }

    public static void openMusicPage(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, MusicPageActivity.class);
    }

    public static void openMyFollow(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, MyFollowActivity.class);
    }

    public static void openMyUser(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, MyUserActivity.class);
    }

    /**
     * Proceeds only when the stored bd_map_available flag is true and the context is non-null;
     * otherwise the flag is written back as false and nothing opens, so a null context also clears
     * a true flag.
     */
    public static void openNativeMap(Context context, Bundle bundle, int requestCode) {
        if (!KeyValueStore.getDefault().getBoolean("bd_map_available", false) || context == null) {
            KeyValueStore.getDefault().putBoolean("bd_map_available", false);
            return;
        }
        // The caller's bundle is nested under position_bundle instead of copied as top-level
        // extras, so NativeRoutMapActivity reads it from there, and its key_raw_url is not set as
        // intent data.
        Bundle bundle2 = new Bundle();
        bundle2.putBundle("position_bundle", bundle);
        startPageActivity(context, bundle2, requestCode, NativeRoutMapActivity.class);
    }

    public static void openNearbyMapSearch(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, NearbyMapSearchActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void openNewNoteComment(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, NewNoteCommentActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void openNewPhoneFriend(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, NewPhoneFriendActivity.class);
    }

    public static void openNewRecommend(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, NewRecommendActivity.class);
    }

    /**
     * Chooses between openNoteInfo and openNoteDetail by checking keys in a fixed order: a
     * parcelled note's type, then a type string, then whether key_raw_url contains item/, and
     * otherwise openNoteInfo. A type of "multi" always goes to openNoteInfo.
     */
    public static void openNoteByType(Context context, Bundle bundle, int requestCode) {
        if (bundle.containsKey("note")) {
            // The first key found decides: a note whose type is "normal" goes to openNoteDetail
            // even if a type key says "multi".
            if (((NoteItemBean) bundle.getParcelable("note")).getType().equals("multi")) {
                openNoteInfo(context, bundle, requestCode);
                return;
            } else {
                openNoteDetail(context, bundle, requestCode);
                return;
            }
        } else if (bundle.containsKey("type")) {
            if (bundle.getString("type").equals("multi")) {
                openNoteInfo(context, bundle, requestCode);
                return;
            } else {
                openNoteDetail(context, bundle, requestCode);
                return;
            }
        } else if (bundle.containsKey("key_raw_url")) {
            // A raw URL like ".../item/abc" goes to the detail page; one without "item/" goes to
            // openNoteInfo.
            if (bundle.getString("key_raw_url", "").contains("item/")) {
                openNoteDetail(context, bundle, requestCode);
            } else {
                openNoteInfo(context, bundle, requestCode);
            }
        } else {
            // With none of the three keys the note is opened through NoteJumper by id alone.
            openNoteInfo(context, bundle, requestCode);
        }
    }

    /**
     * Three outcomes: type "video" goes to the video feed, a RouterPageActivity caller whose raw
     * URL has semi_ratio gets the floating page, and everything else gets NoteDetailActivity.
     */
    public static void openNoteDetail(Context context, Bundle bundle, int requestCode) {
        bundle.getString("sourceId");
        if (TextUtils.equals(bundle.getString("type"), "video")) {
            openVideoFeed(context, bundle, requestCode);
            return;
        }
        // The floating page needs an Activity for isTaskRoot and transitions; the instanceof check
        // is what makes the cast valid.
        if ((context instanceof RouterPageActivity) && hasSemiRatioUrl(bundle)) {
            openFloatingDetail((Activity) context, bundle, requestCode, true);
        } else {
            startPageActivity(context, bundle, requestCode, NoteDetailActivity.class);
        }
    }

    public static void openNoteDetailRoute(Context context, Bundle bundle, int requestCode) {
        openNoteDetail(context, bundle, requestCode);
    }

    /**
     * Only the id string is forwarded, "" when absent; the rest of the bundle and requestCode are
     * not used.
     */
    public static void openNoteInfo(Context context, Bundle bundle, int requestCode) {
        NoteJumper.openNote(context, bundle.getString("id", ""));
    }

    public static void openNotifySettings(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, NotifySettingsActivityV2.class);
    }

    public static void openOfficialStrangerMsg(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, OfficialStrangerMsgActivity.class);
    }

    /**
     * Makes the same floating-or-full choice as openNoteDetail, using the user variant of the
     * floating page; the bundle is passed on as received.
     */
    public static void openOtherUserProfile(Context context, Bundle bundle, int requestCode) {
        String uid = bundle.getString("uid", "");
        if (!TextUtils.isEmpty(uid) && uid.contains("user.")) {
            uid.replace("user.", "");
        }
        if ((context instanceof RouterPageActivity) && hasSemiRatioUrl(bundle)) {
            openFloatingDetail((Activity) context, bundle, requestCode, false);
        } else {
            startPageActivity(context, bundle, requestCode, NewOtherUserActivity.class);
        }
    }

    /**
     * Like the other simple handlers, delegates extras, raw URL data and result handling to
     * startPageActivity.
     */
    public static void openPoi(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, PoiActivity.class);
    }

    public static void openPoiFeed(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, PoiFeedActivity.class);
    }

    public static void openPreview(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, PreviewActivity.class);
    }

    public static void openQrScanner(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, QrCodeScannerActivityV2.class);
    }

    /**
     * Starts the red-packet page with the raw URL only when one is present; other bundle keys and
     * requestCode are not passed.
     */
    public static void openRedPacketWebView(Context context, Bundle bundle, int requestCode) {
        String rawUrl = bundle.getString("key_raw_url");
        if (!TextUtils.isEmpty(rawUrl)) {
            RedPacketWebViewActivity.Companion.start(context, rawUrl, false, true);
        }
    }

    /**
     * Acts only when note, uuid and oid are all present; the note parcelable is read as a
     * DislikeBean, and channel_tab_index defaults to 1 when absent.
     */
    public static void openReportDetailDislike(Context context, Bundle bundle, int requestCode) {
        if (bundle.containsKey("note") && bundle.containsKey("uuid") && bundle.containsKey("oid")) {
            ReportDetailActivity.reportDislike(context, "note", bundle.getString("uuid", ""), bundle.getString("oid", ""), (DislikeBean) bundle.getParcelable("note"), bundle.getInt("channel_tab_index", 1));
        }
    }

    /**
     * The new report page needs both the experiment and a note type under type or key_type; type
     * "user" with the experiment on still opens ReportActivityV2.
     */
    public static void openReportPage(Context context, Bundle bundle, int requestCode) {
        boolean useNewReport = true;
        boolean isNote = TextUtils.equals(bundle.getString("type"), "note") || TextUtils.equals(bundle.getString("key_type"), "note");
        if (!ExperimentSwitch.INSTANCE.useNewReportPage() || !isNote) {
            useNewReport = false;
        }
        if (useNewReport) {
            // The new page always uses request code 1024 instead of the caller's, so any result
            // from it comes back under 1024.
            startPageActivity(context, bundle, 1024, ReportActivityV3.class);
        } else {
            startPageActivity(context, bundle, requestCode, ReportActivityV2.class);
        }
    }

    public static void openResultSku(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, ResultSkuActivity.class);
    }

    /**
     * RnUriRouter first gets the chance to open a native chat or stranger page; only when it
     * returns false is the prefetch image (default "") handed to WebViewResCache and the bundle
     * routed to the final RN activity with the caller's requestCode.
     */
    public static void openRnActivity(Context context, Bundle bundle, int requestCode) {
        if (!RnUriRouter.INSTANCE.openNativeChatOrStranger(context, bundle, requestCode)) {
            String prefetchImage = bundle.getString("prefetch-image", "");
            WebViewResCache.INSTANCE.prefetchImage(prefetchImage);
            Routers.build("xhsdiscover://xhs_rn_activity_final", bundle).open(context, requestCode);
        }
    }

    public static void openSecurityAccount(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, SecurityAccountActivity.class);
    }

    /**
     * Each service handler loads a module entry and forwards to its router: C and F use the Ar
     * router, D and the deep link use Hey, M uses Extra and N uses Swan.
     */
    public static void openServiceC(Context context, Bundle bundle, int requestCode) {
        ((ArRouter) ((ArEntry) ModuleLoader.load(ArEntry.class)).getService()).open(context, bundle, requestCode);
    }

    public static void openServiceD(Context context, Bundle bundle, int requestCode) {
        ((HeyRouter) ((HeyEntry) ModuleLoader.load(HeyEntry.class)).getService()).openDetail(context, bundle, requestCode);
    }

    public static void openServiceDeepLink(Context context, Bundle bundle, int requestCode) {
        ((HeyRouter) ((HeyEntry) ModuleLoader.load(HeyEntry.class)).getService()).open(context, bundle, requestCode);
    }

    public static void openServiceF(Context context, Bundle bundle, int requestCode) {
        ((ArRouter) ((ArEntry) ModuleLoader.load(ArEntry.class)).getService()).openDetail(context, bundle, requestCode);
    }

    /**
     * Only the link string, "" when absent, reaches the Rtt router; requestCode is dropped.
     */
    public static void openServiceLink(Context context, Bundle bundle, int requestCode) {
        ((RttRouter) ((RttModuleEntry) ModuleLoader.load(RttModuleEntry.class)).getService()).openLink(context, bundle.getString("link", ""));
    }

    public static void openServiceM(Context context, Bundle bundle, int requestCode) {
        ((ExtraRouter) ((ExtraModuleEntry) ModuleLoader.load(ExtraModuleEntry.class)).getService()).open(context, bundle, requestCode);
    }

    public static void openServiceN(Context context, Bundle bundle, int requestCode) {
        ((SwanRouter) ((SwanModuleFactory) ModuleLoader.load(SwanModuleFactory.class)).getService()).open(context, bundle, requestCode);
    }

    public static void openSettings(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, SettingActivityV2.class);
    }

    public static void openShareList(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, ShareListActivity.class);
    }

    public static void openSku(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, SkuActivity.class);
    }

    public static void openSkinDetectHistory(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, SkinDetectHistoryActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void openSkinDetectSolution(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, SkinDetectSolutionActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    /**
     * With the experiment switch off nothing opens and no other page is chosen.
     */
    public static void openStoreNew(Context context, Bundle bundle, int requestCode) {
        if (ExperimentSwitch.INSTANCE.isStoreNewEnabled()) {
            startPageActivity(context, bundle, requestCode, StoreNewActivity.class);
        }
    }

    /**
     * The store search preloader is started with the application object before the page launches,
     * and is skipped when the application object is not available.
     */
    public static void openStoreSearch(Context context, Bundle bundle, int requestCode) {
        if (XhsApplication.getXhsApplication() != null) {
            StoreSearchPreloader.INSTANCE.preload(XhsApplication.getXhsApplication());
        }
        startPageActivity(context, bundle, requestCode, StoreSearchActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    public static void openStrangerMsg(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, StrangerMsgActivity.class);
    }

    /**
     * The activity class comes from the Capa module service at call time and is then launched like
     * any other page.
     */
    public static void openTakePicture(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, ((CapaRouter) ((CapaEntry) ModuleLoader.load(CapaEntry.class)).getService()).getTackPictureActivityClass());
    }

    public static void openTopic(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, TopicActivity.class);
    }

    public static void openTrendFeed(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, TrendFeedActivity.class);
    }

    /**
     * A null context does nothing. A non-empty deeplink is checked with PackageManager: if an
     * activity matches it is started with requestCode, otherwise the fallback route opens through
     * Routers without requestCode. With an empty deeplink only the fallback is tried; both empty
     * opens nothing.
     */
    public static void openUriWithFallback(Context context, String deeplink, String fallback, int requestCode) {
        if (context != null) {
            if (!TextUtils.isEmpty(deeplink)) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(deeplink));
                intent.setAction("android.intent.action.VIEW");
                // Without this resolve check, a deeplink no installed activity handles would make
                // the start throw ActivityNotFoundException; resolveActivity returns null in that
                // case.
                if (context.getPackageManager().resolveActivity(intent, 65536) != null) {
                    startIntentWithFragment(context, intent, requestCode);
                } else if (!TextUtils.isEmpty(fallback)) {
                    Routers.build(fallback).open(context);
                }
            } else if (!TextUtils.isEmpty(fallback)) {
                Routers.build(fallback).open(context);
            }
        }
    }

    public static void openUpdateDialog(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, UpdateDialogActivity.class);
    }

    /**
     * VideoFeedActivityV2 is chosen only when both video-feed switches are off; either switch on
     * picks VideoFeedActivity. For example useNewVideoFeed false and useNewVideoFeedTest true
     * gives VideoFeedActivity.
     */
    public static void openVideoFeed(Context context, Bundle bundle, int requestCode) {
        startPageActivity(context, bundle, requestCode, (!ExperimentSwitch.INSTANCE.useNewVideoFeed() && !ExperimentSwitch.INSTANCE.useNewVideoFeedTest()) ? VideoFeedActivityV2.class : VideoFeedActivity.class);
    }

    /**
     * Same as openVideoFeed, including the experiment-based class choice.
     */
    public static void openVideoFeedFallback(Context context, Bundle bundle, int requestCode) {
        openVideoFeed(context, bundle, requestCode);
    }

    public static void openVideoFeedRoute(Context context, Bundle bundle, int requestCode) {
        openVideoFeed(context, bundle, requestCode);
    }

    /**
     * Copies extras and raw URL data like startPageActivity, then adds a fixed flag value that is
     * applied even when the bundle is null.
     */
    public static void openWelcome(Context context, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, WelcomeActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
            if (!TextUtils.isEmpty(bundle.getString("key_raw_url"))) {
                intent.setData(Uri.parse(bundle.getString("key_raw_url")));
            }
        }
        intent.addFlags(268468224);
        startIntentWithFragment(context, intent, requestCode);
    }

    /**
     * Resets the login session helper first, then behaves exactly like openWelcome.
     */
    public static void openWelcomeAfterLogin(Context context, Bundle bundle, int requestCode) {
        LoginSessionHelper.INSTANCE.reset();
        openWelcome(context, bundle, requestCode);
    }

    /**
     * Tries handlers in order: an RN page open, then the Swan router for RN hosts, then a web view
     * activity; the first that applies ends the method.
     */
    public static void openWebUrl(Context context, Bundle bundle, int requestCode) {
        Intent intent;
        String rawUrl = bundle.getString("key_raw_url");
        // Both RN checks parse the same raw URL; if openRnPage returns true nothing else runs.
        if (RnUriRouter.INSTANCE.openRnPage(Uri.parse(rawUrl), context)) {
            return;
        }
        if (RnUriRouter.INSTANCE.isRnHost(Uri.parse(rawUrl))) {
            ((SwanRouter) ((SwanModuleFactory) ModuleLoader.load(SwanModuleFactory.class)).getService()).open(context, bundle, requestCode);
            return;
        }
        // Translucent URIs get WebViewTranslucentActivity; every other URI, including one
        // UriHandler does not recognise, gets WebViewActivityV2.
        if (UriHandler.isTranslucentUri(Uri.parse(rawUrl))) {
            intent = new Intent(context, WebViewTranslucentActivity.class);
        } else {
            intent = new Intent(context, WebViewActivityV2.class);
        }
        intent.putExtras(bundle);
        if (!TextUtils.isEmpty(rawUrl)) {
            intent.setData(Uri.parse(rawUrl));
        }
        // resolveUrl is given the intent after its extras and data are set, so it sees the raw
        // URL; the result is stored through setPendingUrl before the activity starts.
        String resolvedUrl = UriHandler.resolveUrl(intent);
        WebViewActivityV2.Companion.setPendingUrl(resolvedUrl);
        if (!(context instanceof Activity)) {
            intent.addFlags(335544320);
        }
        startIntentWithFragment(context, intent, requestCode);
    }

    /**
     * Same launch pattern as openExternalWebView, with XYOpenWebViewActivity as the target.
     */
    public static void openXYOpenWebView(Context context, Bundle bundle, int requestCode) {
        Intent intent = new Intent(context, XYOpenWebViewActivity.class);
        intent.putExtras(bundle);
        if (!(context instanceof Activity)) {
            intent.addFlags(335544320);
        }
        startIntentWithFragment(context, intent, requestCode);
    }

    /**
     * Prefers the softly held original context; if it has been cleared or is a finishing Activity,
     * the application context in pair.second is used. Returns Unit so it can be the body of the
     * Kotlin callback in openDeepLinkOrFallback.
     */
    public static Unit openWithWeakContext(Pair pair, int requestCode, AdsLink link) {
        Context context = (Context) ((SoftReference) pair.first).get();
        if (context == null || ((context instanceof Activity) && ((Activity) context).isFinishing())) {
            context = (Context) pair.second;
        }
        // Deeplink and fallback come from the delivered AdsLink, so the same
        // try-deeplink-then-fallback rules apply as on the direct path.
        openUriWithFallback(context, link.getDeeplink(), link.getFallback(), requestCode);
        return Unit.INSTANCE;
    }

    /**
     * Result mode needs an Activity context and requestCode >= 0; a code of -1 or a non-Activity
     * context gives a plain start.
     */
    public static void startIntentWithFragment(Context context, Intent intent, int requestCode) {
        boolean forResult = (context instanceof Activity) && requestCode >= 0;
        Bundle bundle = null;
        Bundle extras = intent.getExtras();
        if (extras != null) {
            // Options stored under Routers.KEY_OPTIONS are also passed as the start options
            // argument; the value is null when absent.
            bundle = intent.getExtras().getBundle(Routers.KEY_OPTIONS);
        }
        // The fragment id defaults to -1, and any negative value means no fragment target.
        int fragmentId = extras != null ? extras.getInt(Routers.KEY_FRAGMENT_ID, -1) : -1;
        if (forResult) {
            // An activity that is not a FragmentActivity, or a call with no fragment id, gets
            // startActivityForResult on the activity itself.
            if (!(context instanceof FragmentActivity) || fragmentId < 0) {
                ((Activity) context).startActivityForResult(intent, requestCode, bundle);
                return;
            }
            // Deliver the result to the fragment whose hash code the caller passed.
            FragmentActivity activity = (FragmentActivity) context;
            // Each top-level fragment and its descendants are searched, and the first match starts
            // the activity from that fragment so the result goes to it; if no fragment matches,
            // nothing is started.
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                Fragment findFragmentByHashCode = findFragmentByHashCode(fragment, fragmentId);
                if (findFragmentByHashCode != null) {
                    activity.startActivityFromFragment(findFragmentByHashCode, intent, requestCode, bundle);
                    return;
                }
            }
            return;
        }
        // On the plain path a non-Activity context gets one more flag before the start, and the
        // options bundle may be null here.
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent, bundle);
    }

    /**
     * Shared launcher for most handlers: copies all extras, sets key_raw_url as intent data when
     * it is non-empty, then hands off; with a null bundle the page starts with neither.
     */
    public static void startPageActivity(Context context, Bundle bundle, int requestCode, Class<? extends Activity> cls) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
            if (!TextUtils.isEmpty(bundle.getString("key_raw_url"))) {
                intent.setData(Uri.parse(bundle.getString("key_raw_url")));
            }
        }
        startIntentWithFragment(context, intent, requestCode);
    }

    /**
     * Missing ints read as 0, so an empty bundle records an impression under "explore" with id "".
     * eventType 1 maps to "splash" and any other value to "unknow"; an actionType other than 0 or
     * 1 records nothing. A new empty list is passed each time.
     */
    public static void trackAction(Context context, Bundle bundle, int requestCode) {
        String trackId = bundle.getString("trackId");
        int actionType = bundle.getInt("actionType");
        int eventType = bundle.getInt("eventType");
        String id = !TextUtils.isEmpty(trackId) ? trackId : "";
        String eventName = eventType == 0 ? "explore" : eventType == 1 ? "splash" : "unknow";
        if (actionType == 0) {
            AdsLinkManager.INSTANCE.trackImpression(id, eventName, new ArrayList());
        } else if (actionType == 1) {
            AdsLinkManager.INSTANCE.trackClick(id, eventName, new ArrayList());
        }
    }

    /**
     * Depth-first: checks the fragment itself, then recurses into each child from
     * getChildFragmentManager and returns the first match, or null when none in the subtree
     * matches.
     */
    public static Fragment findFragmentByHashCode(Fragment fragment, int hashCode) {
        if (fragment.hashCode() == hashCode) {
            return fragment;
        }
        for (Fragment fragment2 : fragment.getChildFragmentManager().getFragments()) {
            Fragment findFragmentByHashCode = findFragmentByHashCode(fragment2, hashCode);
            if (findFragmentByHashCode != null) {
                return findFragmentByHashCode;
            }
        }
        return null;
    }
}
