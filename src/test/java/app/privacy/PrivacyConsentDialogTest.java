/*
 * Runs the privacy consent flow on a plain AppCompatActivity. startAsSplash calls
 * PrivacyDialogHelper with two callbacks: one counts starts that go on without a dialog, and the
 * other records the requested DialogType and builds the dialog through show. show connects a
 * PublishSubject whose emissions are counted as agree events, then shows a dialog that cannot be
 * cancelled and idles the main looper. Tests click the buttons and check which panel is visible,
 * what PrivacyUtils stored, the counters, and the type and status of the last tracked event.
 */
package app.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lorvodex.xhs.R;
import com.lorvodex.xhs.privacypolicy.PrivacyPolicyDialog;
import com.lorvodex.xhs.privacypolicy.PrivacyURLSpan;
import com.lorvodex.xhs.privacypolicy.WebPrivacyActivity;

import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.security.Permission;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.common.privacy.PrivacyUtils;
import app.config.ConfigStoreProvider;
import app.proto.model.StatusInfo;
import app.tracker.TrackEvent;
import app.tracker.TrackerEventSink;
import io.reactivex.subjects.PublishSubject;
import kotlin.Unit;
import tracker.data.proto.model.ExtraInfo;

/**
 * The consent dialog as the splash screen shows it: PrivacyDialogHelper decides, and its callback
 * builds a PrivacyPolicyDialog over PrivacyActivityComponent/PrivacyPolicyModule with the agree
 * event the splash listens to.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyConsentDialogTest {

    private AppCompatActivity activity;
    private PrivacyPolicyDialog dialog;
    /**
     * Every DialogType the helper asked for, in order. Its size shows whether a later start showed
     * any dialog.
     */
    private final List<DialogType> shownTypes = new ArrayList<>();
    /**
     * Counts calls of the callback that lets the app go on without a dialog.
     */
    private int setUpCalls;
    private int agreeEvents;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void tearDown() {
        // Only tests that showed a dialog set this field, so it may be null.
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /** What SplashActivity.showPrivacyPolicy does. */
    private void startAsSplash() {
        PrivacyDialogHelper.INSTANCE.showPrivacyDialogIfNeeded(activity, () -> {
            setUpCalls++;
            return Unit.INSTANCE;
        }, type -> {
            shownTypes.add(type);
            show(type);
            return Unit.INSTANCE;
        });
    }

    /** The dialog as the splash (first/second) or the index (update tip) builds it. */
    private void show(DialogType type) {
        PublishSubject<Unit> agreeEvent = PublishSubject.create();
        // Each show gets its own subject, so agreeEvents counts emissions from whichever dialog is
        // current.
        agreeEvent.subscribe(unit -> agreeEvents++);
        dialog = new PrivacyPolicyDialog(PrivacyActivityComponent.builder().setModule(new PrivacyPolicyModule(activity, agreeEvent)).build(), type);
        // Neither an outside tap nor back closes the dialog, so only its buttons end it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View view(int id) {
        return dialog.findViewById(id);
    }

    /**
     * performClick returns true only when a click listener ran, so the assertion catches a button
     * without a handler. It then idles the looper for any work the click posted.
     */
    private void click(int id) {
        assertTrue(view(id).performClick());
        idle();
    }

    /**
     * Reads the StatusInfo of the latest tracked event, and throws if none has been tracked.
     */
    private static StatusInfo lastStatus() {
        List<TrackEvent> events = TrackerEventSink.lastEvents();
        return events.get(events.size() - 1).get(StatusInfo.class);
    }

    private static int today() {
        // Today's date as a yyyyMMdd integer, the form in which agreeing to the first dialog
        // stores the granted version.
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(new Date()));
    }

    @Test
    public void agreeingToTheFirstDialogStoresTodayAndTellsTheSplash() {
        startAsSplash();

        assertEquals(1, shownTypes.size());
        assertEquals(DialogType.DIALOG_FIRST, shownTypes.get(0));
        // The helper chose a dialog, so the callback that goes on without one has not run.
        assertEquals(0, setUpCalls);
        assertEquals(View.VISIBLE, view(R.id.privacyFirstView).getVisibility());
        assertEquals(View.GONE, view(R.id.privacySecondView).getVisibility());
        assertEquals(View.GONE, view(R.id.privacyNewTipView).getVisibility());
        Spanned link = (Spanned) ((TextView) view(R.id.mGoToPrivacyPolicyContentFisrt)).getText();
        // Exactly one PrivacyURLSpan makes the policy text clickable.
        assertEquals(1, link.getSpans(0, link.length(), PrivacyURLSpan.class).length);

        click(R.id.mAgreeViewFirst);

        assertEquals(1, agreeEvents);
        assertTrue(PrivacyUtils.isAgreed(activity));
        assertEquals(today(), PrivacyUtils.getGrantedVersionCode(activity));
        assertEquals("agree", lastStatus().getStatus());
        assertEquals("DIALOG_FIRST", lastStatus().getType());

        // the next start goes straight on with the app
        startAsSplash();
        // The second start finds the agreement stored, asks for no new dialog and calls the go-on
        // callback once.
        assertEquals(1, shownTypes.size());
        assertEquals(1, setUpCalls);
    }

    @Test
    public void refusingTwiceStoresNothingAndLeavesTheApp() {
        startAsSplash();

        // The first refusal does not exit. It switches to the second panel and stores nothing.
        click(R.id.mDisAgreeViewFirst);

        assertEquals(View.GONE, view(R.id.privacyFirstView).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.privacySecondView).getVisibility());
        assertEquals(0, agreeEvents);
        assertFalse(PrivacyUtils.isAgreed(activity));
        assertEquals("disagree", lastStatus().getStatus());
        assertEquals("DIALOG_FIRST", lastStatus().getType());

        // Refusing the second panel calls System.exit. A security manager that throws from
        // checkExit keeps the JVM running and records the status.
        SecurityManager previous = System.getSecurityManager();
        ExitTrap trap = new ExitTrap();
        try {
            System.setSecurityManager(trap);
        } catch (UnsupportedOperationException noSecurityManager) {
            // Java 18 and later: System.exit cannot be trapped, so the click would end the run
            Assume.assumeNoException(noSecurityManager);
        }
        try {
            click(R.id.mDisAgreeViewSecond);
        } catch (RuntimeException exitRefused) {
            // the trap's exception may come back out of the click handler
        } finally {
            System.setSecurityManager(previous);
        }
        // The trap saw exit status 0, and nothing was agreed, emitted or continued. A null status
        // means exit was never called, and the assertion fails.
        assertEquals(Integer.valueOf(0), trap.status);
        assertEquals(0, agreeEvents);
        assertFalse(PrivacyUtils.isAgreed(activity));
        assertEquals(0, setUpCalls);
        assertEquals("disagree", lastStatus().getStatus());
        assertEquals("DIALOG_SECOND", lastStatus().getType());
    }

    @Test
    public void theUpdateTipStoresItsOwnVersionEvenAfterARefusal() {
        // Stores an update tip with a version, title and paragraph. The finally block writes
        // "null" back so the defaults test sees no stored tip.
        ConfigStoreProvider.get().setValue("all_privacy_update_tip",
                "{\"privacy_version\":20991231,\"privacy_tip_title\":\"New terms\",\"privacy_tip_paragraph\":\"What changed\"}", false);
        try {
            show(DialogType.DIALOG_TIP);
            assertEquals("New terms", ((TextView) view(R.id.mPrivacyPolicyTitleTipView)).getText().toString());
            assertEquals("What changed", ((TextView) view(R.id.mPrivacyPolicyContentTip)).getText().toString());

            // Refusing the tip also leads to the second panel. Agreeing there stores the tip's own
            // version 20991231 instead of today, and the event is typed DIALOG_SECOND.
            click(R.id.mDisAgreeViewTip);
            assertEquals(View.VISIBLE, view(R.id.privacySecondView).getVisibility());
            click(R.id.mAgreeViewSecond);

            assertEquals(1, agreeEvents);
            assertEquals(20991231, PrivacyUtils.getGrantedVersionCode(activity));
            assertEquals("DIALOG_SECOND", lastStatus().getType());
        } finally {
            ConfigStoreProvider.get().setValue("all_privacy_update_tip", "null", false);
        }
    }

    @Test
    public void anUpdateTipWithoutTextShowsTheDefaults() {
        show(DialogType.DIALOG_TIP);

        // With no stored tip, the title and paragraph fall back to the app's default strings.
        assertEquals(activity.getString(R.string.privacy_dialog_warm_prompt_tip), ((TextView) view(R.id.mPrivacyPolicyTitleTipView)).getText().toString());
        assertEquals(activity.getString(R.string.privacy_policy_tip_default), ((TextView) view(R.id.mPrivacyPolicyContentTip)).getText().toString());
        click(R.id.mAgreeViewTip);
        // no stored tip: today's date is the agreed version
        assertEquals(today(), PrivacyUtils.getGrantedVersionCode(activity));
    }

    @Test
    public void thePolicyLinkOpensThePolicyPageAtItsAddress() {
        startAsSplash();
        Spanned link = (Spanned) ((TextView) view(R.id.mGoToPrivacyPolicyContentFisrt)).getText();
        PrivacyURLSpan span = link.getSpans(0, link.length(), PrivacyURLSpan.class)[0];

        // Clicking the span opens the policy page, and the tracked extra value names the dialog
        // the click came from.
        span.onClick(view(R.id.mGoToPrivacyPolicyContentFisrt));

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebPrivacyActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(span.getURL(), opened.getStringExtra("extra_url"));
        assertEquals("DIALOG_FIRST", lastExtraValue());
        // The opened page loads the span's address in its WebView with JavaScript enabled.
        WebPrivacyActivity page = Robolectric.buildActivity(WebPrivacyActivity.class, opened).setup().get();
        WebView web = page.findViewById(R.id.vWebView);
        assertEquals(span.getURL(), shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getSettings().getJavaScriptEnabled());
    }

    private static String lastExtraValue() {
        List<TrackEvent> events = TrackerEventSink.lastEvents();
        return events.get(events.size() - 1).get(ExtraInfo.class).getValue();
    }

    /** Turns System.exit into an exception that records the status. */
    private static final class ExitTrap extends SecurityManager {
        Integer status;

        @Override
        public void checkExit(int status) {
            // Stores the status before throwing, so the test can still read it after the exception
            // unwinds.
            this.status = status;
            throw new SecurityException("exit " + status);
        }

        /**
         * The empty permission checks allow everything else, so only exit is refused while the
         * trap is installed.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }
    }
}
