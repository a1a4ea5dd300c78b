/*
 * Wraps the loopback phone for the job tests. start launches the app and its loopback server,
 * login logs a user in through AccountManager, and open starts pages through Robolectric
 * controllers. Every opened controller is kept so that stop can take the pages down, newest first,
 * before the server stops. returnTo brings back a page the test opened earlier.
 */
package app.index.home;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lorvodex.android.xhscomm.router.RouterBuilder;
import com.lorvodex.xhs.LoopbackPhone;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import lib.core.account.entities.UserInfo2;
import server.LoopbackServer;

/**
 * A user of the app on the loopback server, for the home, message and board job tests (which run
 * under StartTest's configuration): the app's full start (LoopbackPhone), the login through the
 * account centre, pages opened by the app's router, and their closing after the test.
 */
public final class PhoneUser {

    /**
     * The controllers are kept in the order opened. stop walks them in reverse, and returnTo
     * searches them for a page.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    public final LoopbackServer server;

    private PhoneUser(LoopbackServer server) {
        this.server = server;
    }

    /** Starts the app, nobody logged in yet. */
    public static PhoneUser start() {
        return new PhoneUser(LoopbackPhone.start());
    }

    /** Starts the app and logs userid in. */
    public static PhoneUser start(String userid) {
        PhoneUser phone = start();
        phone.login(userid);
        return phone;
    }

    /** Logs userid in through the account centre; the login's own steps (message check ...) follow. */
    public void login(String userid) {
        UserInfo2 user = new UserInfo2();
        user.setUserid(userid);
        // The session id is "session-" followed by the user id. Tests use that form to key
        // per-user server data, for example "session-u1".
        user.setSessionId("session-" + userid);
        user.setNickname("User " + userid);
        AccountManager.login(user, "phone", false);
        // Idling the main looper runs the work the login posted, such as the message check, before
        // the caller continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Closes the pages the test opened, as leaving the app would, and stops the server. */
    public void stop() {
        // Pages are closed newest first, the reverse of the order they were opened, and each goes
        // through pause, stop and destroy.
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        server.stop();
    }

    /** Routes the link from the application, as the app's links do, and opens the page it starts. */
    public <T extends Activity> T open(RouterBuilder link, Class<T> page) {
        Application app = RuntimeEnvironment.getApplication();
        link.open(app);
        Intent started = LoopbackPhone.nextStarted(app);
        // The first intent the application started must name the expected page class. Otherwise
        // the assertion names what was started instead, or "nothing".
        if (started == null || !page.getName().equals(started.getComponent().getClassName())) {
            throw new AssertionError("the link opens " + (started == null ? "nothing" : started.getComponent()));
        }
        return open(page, started);
    }

    /** An opened page the user left for another comes to the front again, as when that page closes. */
    public void returnTo(Activity page) {
        for (ActivityController<?> controller : opened) {
            if (controller.get() == page) {
                // Every controller holding this page is cycled through pause, stop, restart and
                // resume, as when a page above it closes.
                controller.pause().stop().restart().resume();
            }
        }
    }

    /** Opens the page an intent of the app starts. */
    public <T extends Activity> T open(Class<T> page, Intent intent) {
        // setup() takes the page through create, start and resume. Its controller is recorded so
        // that stop can close the page later.
        ActivityController<T> controller = Robolectric.buildActivity(page, intent).setup();
        opened.add(controller);
        return controller.get();
    }
}
