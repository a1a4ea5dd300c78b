package com.lorvodex.xhs.routers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.lorvodex.login.activity.WelcomeActivity;
import com.lorvodex.xhs.NetcoreBinding;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A link from outside (VIEW, scheme xhsdiscover) reaches RouterPageActivity as the manifest's
 * filter delivers it: the app is started, the account checked and the link handed on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class DeepLinkTest {

    @Before
    public void setUp() {
        NetcoreBinding.serve();
    }

    @Test
    public void aLinkFromOutsideWithoutASessionGoesToTheWelcomePage() {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse("xhsdiscover://settings"));
        RouterPageActivity page = Robolectric.buildActivity(RouterPageActivity.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(page).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void anIntentWithNeitherLinkNorActionClosesAtOnce() {
        RouterPageActivity page = Robolectric.buildActivity(RouterPageActivity.class, new Intent()).setup().get();
        assertTrue(page.isFinishing());
        assertEquals(null, shadowOf(page).getNextStartedActivity());
    }
}
