package app.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.lorvodex.android.xhscomm.router.RouterCallback;
import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.im.ui.activity.ShareListActivity;
import com.lorvodex.login.activity.LoginActivity;
import com.lorvodex.login.activity.WelcomeActivity;
import com.lorvodex.matrix.v2.profile.newpage.NewOtherUserActivity;
import com.lorvodex.securityaccount.activity.AccountOperationActivity;
import com.lorvodex.securityaccount.activity.SecurityAccountActivity;
import com.lorvodex.update.UpdateDialogActivity;
import com.lorvodex.xhs.activity.account.CountrySelectActivity;
import com.lorvodex.xhs.binding.view.activity.BindRealInfoInputVerificationCodeActivity;
import com.lorvodex.xhs.binding.view.activity.BindRealInfoReplacePhoneActivity;
import com.lorvodex.xhs.index.v2.IndexActivityV2;
import com.lorvodex.xhs.report.activity.ReportActivityV2;
import com.lorvodex.xhs.ui.message.inner.v2.MsgV2Activity;
import com.lorvodex.xhs.v2.about.AboutActivityV2;
import com.lorvodex.xhs.v2.notifysettings.NotifySettingsActivityV2;
import com.lorvodex.xhs.v2.setting.SettingActivityV2;
import com.lorvodex.xhs.v2.storenew.StoreNewActivity;
import com.lorvodex.xywebview.activity.ExternalWebViewActivityV2;
import com.lorvodex.xywebview.activity.WebViewActivityV2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.main.storage.KeyValueStore;

/**
 * Routes as the code opens them: {@code Routers.build(url).open(activity)} goes through the route
 * table (PageRoutes) to the PageRouter method of the page, which starts its screen with the link's
 * values in the extras.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteTest {

    private Activity activity;

    @Before
    public void setUp() {
        KeyValueStore.useSharedPreferences = true;
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** Opens the link and returns the screen it started. */
    private Intent open(String url) {
        assertTrue("no route opened " + url, Routers.build(url).open(activity));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(url + " started nothing", started);
        return started;
    }

    private void assertOpens(String url, Class<? extends Activity> screen) {
        Intent started = open(url);
        assertEquals(url, screen.getName(), started.getComponent().getClassName());
        assertEquals(url, started.getStringExtra(Routers.KEY_RAW_URL));
    }

    @Test
    public void homeAndOnboardingLinks() {
        assertOpens("xhsdiscover://index", IndexActivityV2.class);
        assertOpens("xhsdiscover://home/explore", IndexActivityV2.class);
        assertOpens("xhsdiscover://home/store/", IndexActivityV2.class);
        assertOpens("xhsdiscover://welcome_page", WelcomeActivity.class);
        assertOpens("xhsdiscover://login_page", LoginActivity.class);
        assertOpens("xhsdiscover://account/login", LoginActivity.class);
    }

    @Test
    public void settingsAndAccountLinks() {
        assertOpens("xhsdiscover://settings", SettingActivityV2.class);
        assertOpens("xhsdiscover://about", AboutActivityV2.class);
        assertOpens("xhsdiscover://notification_setting", NotifySettingsActivityV2.class);
        assertOpens("xhsdiscover://security_account_page", SecurityAccountActivity.class);
        assertOpens("xhsdiscover://page_bindphone", AccountOperationActivity.class);
        assertOpens("xhsdiscover://page_bindrealinfo_inputverificationcode", BindRealInfoInputVerificationCodeActivity.class);
        assertOpens("xhsdiscover://page_bindrealinfo_replacephone", BindRealInfoReplacePhoneActivity.class);
        assertOpens("xhsdiscover://select_country_page", CountrySelectActivity.class);
        assertOpens("xhsdiscover://auto_update", UpdateDialogActivity.class);
    }

    @Test
    public void messageReportAndStoreLinks() {
        assertOpens("xhsdiscover://message_inner?target=like", MsgV2Activity.class);
        assertOpens("xhsdiscover://report_page?type=user&id=u1", ReportActivityV2.class);
        assertOpens("xhsdiscover://store/homefeed", StoreNewActivity.class);
        assertOpens("xhsdiscover://share_list", ShareListActivity.class);
    }

    @Test
    public void pathValuesAndWebLinks() {
        Intent user = open("xhsdiscover://user/5a1b");
        assertEquals(NewOtherUserActivity.class.getName(), user.getComponent().getClassName());
        assertEquals("5a1b", user.getStringExtra("uid"));

        assertEquals(WebViewActivityV2.class.getName(),
                open("xhsdiscover://webview/https://www.example.com/a").getComponent().getClassName());
        assertEquals(ExternalWebViewActivityV2.class.getName(),
                open("xhsdiscover://extweb/https://www.example.com/b").getComponent().getClassName());
    }

    @Test
    public void absentModulesAskForTheUpdate() {
        // the post, Hey and mini-program modules are not in the app: their links open the update page
        assertEquals("postCapa", open("xhsdiscover://post_new_note").getStringExtra("source"));
        assertEquals("openHeyDetail", open("xhsdiscover://hey/hey_id").getStringExtra("source"));
        assertEquals("swan", open("xhsdiscover://swan/abc").getStringExtra("source"));
    }

    @Test
    public void anUnknownLinkIsReportedNotFound() {
        final Uri[] notFound = new Uri[1];
        boolean opened = Routers.build("xhsdiscover://no_such_page").open(activity, new RouterCallback() {
            @Override
            public boolean beforeOpen(Context context, Uri uri) {
                return false;
            }

            @Override
            public void notFound(Context context, Uri uri) {
                notFound[0] = uri;
            }

            @Override
            public void error(Context context, Uri uri, Throwable e) {
            }

            @Override
            public void afterOpen(Context context, Uri uri) {
            }
        });
        assertFalse(opened);
        assertEquals("xhsdiscover://no_such_page", String.valueOf(notFound[0]));
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
