package about.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.android.xhscomm.router.RouterCallback;
import com.lorvodex.android.xhscomm.router.RouterCallbackProvider;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.v2.about.AboutActivityV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.setting.SettingsTestEnv;

/**
 * Job 24: the about page, started with the intent PageRouter.openAboutPage builds for
 * "xhsdiscover://about", shows the version line and its five rows; its back icon closes it, and
 * each link row opens the link of its page.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutPageTest {

    @Test
    public void theVersionAndTheRowsAreShownAndBackCloses() {
        SettingsTestEnv.usePreferences();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutActivityV2.class);
        AboutActivityV2 activity = Robolectric.buildActivity(AboutActivityV2.class, intent).setup().get();
        SettingsTestEnv.idle();

        String version = ((TextView) activity.findViewById(R.id.versionTV)).getText().toString();
        assertTrue(version, version.contains("6.70.0"));
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        assertEquals(Arrays.asList(activity.getString(R.string.user_settings_about_version),
                activity.getString(R.string.user_settings_about_suggections),
                activity.getString(R.string.user_settings_about_usage_norm),
                activity.getString(R.string.user_settings_about_user_protocol),
                activity.getString(R.string.user_settings_about_privacy_protocol)), SettingsTestEnv.rowTexts(list));

        SettingsTestEnv.backIcon(activity.findViewById(R.id.header)).performClick();
        SettingsTestEnv.idle();
        assertTrue(activity.isFinishing());
    }

    /** An application that hears every link the app opens (and stops it there). */
    public static class LinkRecordingApp extends Application implements RouterCallbackProvider {
        final List<String> links = new ArrayList<>();

        @Override
        public RouterCallback provideRouterCallback() {
            return new RouterCallback() {
                @Override
                public boolean beforeOpen(Context context, Uri uri) {
                    links.add(uri.toString());
                    return true;
                }

                @Override
                public void afterOpen(Context context, Uri uri) {
                }

                @Override
                public void notFound(Context context, Uri uri) {
                }

                @Override
                public void error(Context context, Uri uri, Throwable throwable) {
                }
            };
        }
    }

    @Test
    @Config(application = LinkRecordingApp.class)
    public void eachLinkRowOpensItsPage() {
        SettingsTestEnv.usePreferences();
        LinkRecordingApp app = (LinkRecordingApp) RuntimeEnvironment.getApplication();
        AboutActivityV2 activity = Robolectric.buildActivity(AboutActivityV2.class,
                new Intent(app, AboutActivityV2.class)).setup().get();
        SettingsTestEnv.idle();
        RecyclerView list = activity.findViewById(R.id.recyclerView);

        SettingsTestEnv.row(list, activity.getString(R.string.user_settings_about_usage_norm)).performClick();
        SettingsTestEnv.row(list, activity.getString(R.string.user_settings_about_user_protocol)).performClick();
        SettingsTestEnv.row(list, activity.getString(R.string.user_settings_about_privacy_protocol)).performClick();
        SettingsTestEnv.idle();
        assertEquals(Arrays.asList("https://www.notes-app.example/user/community-rule",
                "https://www.notes-app.example/mobile/terms", "https://www.notes-app.example/privacy"), app.links);
    }
}
