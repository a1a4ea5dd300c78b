/*
 * Runs the phone-binding screens against the in-process loopback server, with the full
 * XhsApplication started. The native-backed storage and loaders are shadowed so that it can start
 * on the JVM. Each screen is built directly with the extras its caller passes, and each controller
 * is recorded and torn down after the test. The computation scheduler is swapped for a
 * TestScheduler, so timers move only when a click advances it. Requests and stored values are read
 * back from the server to check what was sent.
 */
package com.lorvodex.xhs.binding.view.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;
import server.ApiRequest;
import server.LoopbackServer;

/**
 * Binding a phone number against the loopback server: the number screen asks for a code, the code
 * screen (opened with the extras PageRouter.openBindVerification passes on) checks it and binds
 * the number with the phone token the check gave; a number bound elsewhere is moved over from the
 * replace screen after the user confirms.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class BindPhoneFlowTest {

    private LoopbackServer server;
    // Every controller opened in a test, kept so that tearDown can end each lifecycle.
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /** The clock of the buttons' double-tap guard (500 ms) and of the resend countdown. */
    private static final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() {
        server = LoopbackPhone.start();
        // Debounce and countdown timers run on the computation scheduler, so they fire only when
        // clock is advanced. Because clock is static and only moves forward, each click's advance
        // still clears the guard in later tests.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        // the signed-in account that binds the number
        server.store().set("account", ServerUsers.user("u1", "Me", ""));
    }

    @After
    public void tearDown() {
        for (ActivityController<?> page : opened) {
            // Pause, stop and destroy follow the real lifecycle order, and they run before the
            // server stops.
            page.pause().stop().destroy();
        }
        server.stop();
        RxJavaPlugins.reset();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap a second after the last one, so the double-tap guard lets it through. */
    private static void click(Activity screen, int id) {
        // One second is more than the 500 ms guard, so every click gets through. Two clicks
        // without this advance would count as a double tap.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        screen.findViewById(id).performClick();
        // Idles the main looper so the click's main-thread work runs before the caller asserts.
        idle();
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        ActivityController<T> page = Robolectric.buildActivity(screen, intent).setup();
        opened.add(page);
        return page.get();
    }

    // The number comes grouped, the way the number screen shows it, while the server expects it
    // without spaces.
    private static Intent codeScreenIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), BindRealInfoInputVerificationCodeActivity.class)
                .putExtra("phone_number_extra_key", "138 1234 5678")
                .putExtra("country_code_extra_key", "86");
    }

    @Test
    public void aSentCodeBindsTheNumberWithItsToken() {
        BindRealInfoInputPhoneActivity numberScreen = open(BindRealInfoInputPhoneActivity.class, null);
        ((EditText) numberScreen.findViewById(R.id.phoneNumberEditText)).getText().append("13812345678");
        // "Next" on the number screen asks the server to send a code.
        click(numberScreen, R.id.toolbarRightButton);
        String sentToast = numberScreen.getString(R.string.bind_verify_code_send, "13812345678");
        // The toast quotes the number without spaces. The call waits until that toast is showing.
        assertTrue(LoopbackPhone.awaitMain(() -> sentToast.equals(LoopbackPhone.toastText())));

        // The request holds the digits alone, zone 86, and the type identity_bind.
        ApiRequest sent = server.lastRequest("api/sns/v1/user/phone/send_code");
        assertEquals("13812345678", sent.param("phone"));
        assertEquals("86", sent.param("zone"));
        assertEquals("identity_bind", sent.param("type"));

        BindRealInfoInputVerificationCodeActivity codeScreen = open(BindRealInfoInputVerificationCodeActivity.class, codeScreenIntent());
        TextView next = codeScreen.findViewById(R.id.toolbarRightButton);
        EditText codeField = codeScreen.findViewById(R.id.verificationEditText);
        // The server generates the code and keys it by zone and number, so the test reads it back
        // instead of guessing it.
        String code = server.store().value("sms_code:86:13812345678", null);
        codeField.setText(code.substring(0, 5));
        // A partial code leaves "next" disabled.
        assertFalse(next.isEnabled());

        // a wrong code: the server's own message is shown and nothing is bound
        codeField.setText("000000".equals(code) ? "111111" : "000000");
        // A full-length code enables "next" whether it is right or not. The wrong one is chosen so
        // that it can never equal the real code.
        assertTrue(next.isEnabled());
        click(codeScreen, R.id.toolbarRightButton);
        assertTrue(LoopbackPhone.awaitMain(() -> "wrong code".equals(LoopbackPhone.toastText())));
        // A failed check sends no bind request at all.
        assertNull(server.lastRequest("api/sns/v1/user/phone/bind"));

        codeField.setText(code);
        click(codeScreen, R.id.toolbarRightButton);
        // The right code leads to a bind, and the code screen finishes once it succeeds.
        assertTrue(LoopbackPhone.awaitMain(codeScreen::isFinishing));

        ApiRequest bind = server.lastRequest("api/sns/v1/user/phone/bind");
        assertEquals("13812345678", bind.param("phone"));
        assertEquals("86", bind.param("zone"));
        assertEquals("phone", bind.param("account_type"));
        assertEquals("identity", bind.param("source"));
        // A plain bind leaves out unbind_other_account.
        assertNull(bind.param("unbind_other_account"));
        // mobile_token is the token the check returned. On the server it maps back to the number.
        assertEquals("13812345678", server.store().value("phone_token:" + bind.param("mobile_token"), null));
        assertEquals(codeScreen.getString(R.string.bind_phone_success), LoopbackPhone.toastText());
        assertEquals(Activity.RESULT_OK, shadowOf(codeScreen).getResultCode());
    }

    @Test
    public void aNumberBoundElsewhereMovesOverOnlyAfterConfirming() {
        // A second account already owns the number, and a fixed code is set so the test can type
        // it.
        server.store().put("users", "u2", ServerUsers.user("u2", "Other account", "13812345678"));
        server.store().set("sms_code:86:13812345678", "246810");

        BindRealInfoInputVerificationCodeActivity codeScreen = open(BindRealInfoInputVerificationCodeActivity.class, codeScreenIntent());
        ((EditText) codeScreen.findViewById(R.id.verificationEditText)).setText("246810");
        click(codeScreen, R.id.toolbarRightButton);
        // Waits until check_code has been sent and the presenter holds a non-empty token. Only
        // then is the state that follows the check known.
        assertTrue(LoopbackPhone.awaitMain(() -> server.lastRequest("api/sns/v1/user/phone/check_code") != null
                && codeScreen.getPresenter().getToken() != null && !codeScreen.getPresenter().getToken().isEmpty()));
        // the number belongs to another account: the screen stays, to hand over to the replace screen
        assertFalse(codeScreen.isFinishing());
        String token = codeScreen.getPresenter().getToken();
        // The token is stored and the screen stays open, but no bind has been made yet.
        assertEquals("13812345678", server.store().value("phone_token:" + token, null));

        // the replace screen with the extras showBoundUser passes on
        Intent replace = new Intent(RuntimeEnvironment.getApplication(), BindRealInfoReplacePhoneActivity.class)
                .putExtra("user_name_extra_key", "Other account")
                .putExtra("user_avator_extra_key", "")
                .putExtra("country_code_extra_key", "86")
                .putExtra("phone_number_extra_key", "13812345678")
                .putExtra("token_extra_key", token);
        BindRealInfoReplacePhoneActivity replaceScreen = open(BindRealInfoReplacePhoneActivity.class, replace);
        // The other account's nickname comes from the extras and appears on the replace screen.
        assertEquals("Other account", ((TextView) replaceScreen.findViewById(R.id.originAccountTextView)).getText().toString());

        click(replaceScreen, R.id.confirmButton);
        // "Confirm" opens an AlertDialog and does not bind straight away.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        int bindsBefore = server.requests().size();
        // The negative button closes the dialog without sending anything, so the request count
        // does not change.
        confirm.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(bindsBefore, server.requests().size());

        // This is a second tap, so the clock is advanced again before it.
        click(replaceScreen, R.id.confirmButton);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(LoopbackPhone.awaitMain(replaceScreen::isFinishing));

        ApiRequest bind = server.lastRequest("api/sns/v1/user/phone/bind");
        // The confirmed bind asks for the other account to be unbound, using the same token the
        // check gave.
        assertEquals("1", bind.param("unbind_other_account"));
        assertEquals(token, bind.param("mobile_token"));
        assertEquals(Activity.RESULT_OK, shadowOf(replaceScreen).getResultCode());
    }

    /** The user objects the loopback server keeps. */
    private static final class ServerUsers {
        /**
         * The shape of a user the loopback server keeps. An empty phone means the account has no
         * number bound.
         */
        static com.google.gson.JsonObject user(String id, String nickname, String phone) {
            com.google.gson.JsonObject user = new com.google.gson.JsonObject();
            user.addProperty("userid", id);
            user.addProperty("nickname", nickname);
            user.addProperty("images", "");
            user.addProperty("phone", phone);
            return user;
        }
    }
}
