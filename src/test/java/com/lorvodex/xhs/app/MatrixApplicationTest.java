/*
 * Checks what MatrixApplication.onCreate registers: a dialog spec found by business name, an
 * in-app push observer, and the follow-feed callback. Each test looks the registration up through
 * its registry and checks what it writes to the key-value store. Before onCreate runs, setUp
 * points the store at SharedPreferences and drops the cached instances.
 */
package com.lorvodex.xhs.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvodex.foundation.framework.v2.dialog.XhsDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.account.AccountManager;
import app.core.chat.observer.InAppPushObserver;
import app.core.chat.observer.InAppPushObserverRegistry;
import app.core.main.storage.KeyValueStore;
import app.core.notice.dialog.DialogRegistry;
import app.core.notice.dialog.DialogSpec;
import app.framework.BaseRouter;
import app.matrix.followfeed.FollowFeedComponent;
import lib.core.account.entities.UserInfo2;

@RunWith(RobolectricTestRunner.class)
public class MatrixApplicationTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
        // Cached stores are dropped, so a flag set by one test does not show up in the next.
        // ironFansPushSetsTheMeTabFlag asserts false first and depends on this.
        KeyValueStore.instances.clear();
        // Runs after the store has been configured. The registrations the tests look up come from
        // this call.
        MatrixApplication.INSTANCE.onCreate(app);
    }

    /** The pushed "ironFans" dialog is found by its business name, sets the flags and shows the JSON's text. */
    @Test
    public void ironFansDialogIsBuiltFromThePushedJson() {
        DialogSpec spec = DialogRegistry.INSTANCE.findByBizName("ironFans");
        assertNotNull(spec);
        // buildLinker only needs a dialog to host the view, so the dialog's own createLinker is
        // stubbed to return null.
        XhsDialog dialog = new XhsDialog(app, 0) {
            @Override
            public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
                return null;
            }
        };
        // The JSON's title fills child 0 of the LinearLayout and its content fills child 1.
        BaseRouter<?, ?, ?, ?> router = spec.buildLinker("{\"title\":\"t\",\"content\":\"c\"}", dialog, new FrameLayout(app));
        LinearLayout view = (LinearLayout) router.getView();
        assertEquals("t", ((TextView) view.getChildAt(0)).getText().toString());
        assertEquals("c", ((TextView) view.getChildAt(1)).getText().toString());
        // Building the dialog also sets the "me" flag in the "ironFans" store, and not only the
        // push observer does.
        assertTrue(KeyValueStore.getUnencrypted("ironFans").getBoolean("me", false));
    }

    /** Malformed JSON still gives a dialog, with empty text. */
    @Test
    public void malformedJsonBuildsAnEmptyDialog() {
        XhsDialog dialog = new XhsDialog(app, 0) {
            @Override
            public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
                return null;
            }
        };
        BaseRouter<?, ?, ?, ?> router = DialogRegistry.INSTANCE.findByBizName("ironFans")
                .buildLinker("not json", dialog, new FrameLayout(app));
        // When parsing fails the texts fall back to empty, and no exception is thrown.
        assertEquals("", ((TextView) ((LinearLayout) router.getView()).getChildAt(0)).getText().toString());
    }

    /** An "ironFans" in-app push sets the flag the "me" tab reads for its red dot. */
    @Test
    public void ironFansPushSetsTheMeTabFlag() {
        assertFalse(KeyValueStore.getUnencrypted("ironFans").getBoolean("me", false));
        InAppPushObserver observer = InAppPushObserverRegistry.INSTANCE.getObserver("ironFans");
        // The push fields are arbitrary. Showing any "ironFans" push sets both the "me" flag and
        // the "follow" flag.
        observer.observeInAppPushShowing("title", "content", "icon", "link");
        assertTrue(KeyValueStore.getUnencrypted("ironFans").getBoolean("me", false));
        assertTrue(KeyValueStore.getUnencrypted("ironFans").getBoolean("follow", false));
    }

    /** The follow feed stops for a phone bind after a social login, not after a phone login. */
    @Test
    public void followFeedAsksForAPhoneBindOnlyAfterASocialLogin() {
        UserInfo2 user = new UserInfo2();
        user.setUserid("u1");
        user.setSessionId("s1");
        // The same user logs in again with a new login type, and the callback's answer follows the
        // latest type: "wechat" gives true, "phone" gives false.
        AccountManager.login(user, "wechat", false);
        assertTrue(FollowFeedComponent.INSTANCE.getCallback().sendShowBindPhoneEvent(app, false));
        AccountManager.login(user, "phone", false);
        assertFalse(FollowFeedComponent.INSTANCE.getCallback().sendShowBindPhoneEvent(app, false));
    }
}
