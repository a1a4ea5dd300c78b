/*
 * Follows a note report end to end through real activities on a loopback server. The report_page
 * link opens the reasons page, and the test polls until the "其他" row is bound and then clicks it.
 * The detail page is built from the intent that click recorded. Its confirm button is pressed once
 * with the description empty, which must send nothing, and once after text is typed. The test then
 * polls until the report request arrives and the page finishes. Both activities are tracked in
 * fields so tearDown can destroy whichever ones were created.
 */
package com.lorvodex.xhs.report.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xywebview.activity.WebViewScreenTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.ApiRequest;
import server.LoopbackServer;

/**
 * J44: a note is reported for a reason that needs a description ("其他"): the reasons page opens
 * the detail page with the reason's fields, which refuses to submit while the required text is
 * empty and sends the text to the server once it is given.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class ReportDetailJobTest {
    // The server path the detail page posts a report to, used both to check that nothing was sent
    // and to read what was sent.
    private static final String REPORT = "api/sns/v1/system_service/report";

    private LoopbackServer server;
    private ActivityController<ReportActivityV2> reasons;
    private ActivityController<ReportDetailActivity> detail;

    @Before
    public void setUp() {
        server = LoopbackPhone.start();
    }

    @After
    public void tearDown() {
        // The null checks let tearDown run after a test that failed before a page was built. The
        // detail page is destroyed before the reasons page that opened it.
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        if (reasons != null) {
            reasons.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void aNoteReportWithADescriptionReachesTheServer() {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric records the activity start instead of running it, so the next line builds
        // ReportActivityV2 from the recorded intent.
        Routers.build("xhsdiscover://report_page").withString("type", "note").withString("id", "n-1").open(app);
        reasons = Robolectric.buildActivity(ReportActivityV2.class, shadowOf(app).getNextStartedActivity()).setup();
        View other = null;
        // The reasons load asynchronously, so the list is searched again after each of up to 50
        // rounds of WebViewScreenTest.idle(50) until the "其他" row shows up.
        for (int i = 0; i < 50 && other == null; i++) {
            WebViewScreenTest.idle(50);
            other = row(reasons.get().findViewById(R.id.reportRecycleView), "其他");
        }
        assertNotNull("the note's reasons are not shown", other);
        assertTrue(other.performClick());

        // The click on the row records the next start on the reasons activity; the assert makes
        // sure it targets ReportDetailActivity before that page is built from it.
        Intent opened = shadowOf(reasons.get()).getNextStartedActivity();
        assertEquals(ReportDetailActivity.class.getName(), opened.getComponent().getClassName());
        detail = Robolectric.buildActivity(ReportDetailActivity.class, opened).setup();
        WebViewScreenTest.idle(0);
        View confirm = detail.get().findViewById(R.id.reportConfirm);

        // the description is required: nothing is sent while it is empty
        confirm.performClick();
        // Running pending work before the checks means any request or finish that the empty submit
        // might cause has already happened.
        WebViewScreenTest.idle(0);
        assertNull(server.lastRequest(REPORT));
        assertFalse(detail.get().isFinishing());

        // The description box is found by its hint text, searching from the window's decor view,
        // because the test gets no id for it.
        EditText description = field(detail.get().getWindow().getDecorView(), "请详细描述举报理由");
        assertNotNull("no description field", description);
        description.setText("copies my photos");
        confirm.performClick();
        ApiRequest sent = null;
        // Sending is asynchronous: the test polls the server up to 50 times and keeps the first
        // report request it sees.
        for (int i = 0; i < 50 && sent == null; i++) {
            WebViewScreenTest.idle(50);
            sent = server.lastRequest(REPORT);
        }
        assertNotNull("the report did not reach the server", sent);
        assertEquals("n-1", sent.param("target_id"));
        assertEquals("note", sent.param("target_type"));
        assertEquals("other", sent.param("reason_type"));
        // Only a prefix is checked because the sent description may have more after the typed
        // text; the actual value is the failure message.
        assertTrue(sent.param("reason_desc"), sent.param("reason_desc").startsWith("copies my photos"));
        // The page finishes only after the server's answer is handled, so the test waits for that
        // before the final assert.
        for (int i = 0; i < 50 && !detail.get().isFinishing(); i++) {
            WebViewScreenTest.idle(50);
        }
        assertTrue("the detail page stays after the report", detail.get().isFinishing());
    }

    /** The list's row of the given reason, scrolled into view as the user would. */
    private static View row(RecyclerView list, String reason) {
        // Each position is scrolled to and idled so its holder is laid out and bound. Positions
        // without a holder are skipped, and the first row whose reportItemTypeName equals the
        // reason is returned, or null after the last item.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            WebViewScreenTest.idle(0);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView name = holder == null ? null : holder.itemView.findViewById(R.id.reportItemTypeName);
            if (name != null && reason.contentEquals(name.getText())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** The text field showing the hint. */
    private static EditText field(View view, String hint) {
        // A depth-first, pre-order search that returns the first EditText whose hint equals the
        // given text. Fields without a hint are skipped, and the result is null when no view
        // matches.
        if (view instanceof EditText && ((EditText) view).getHint() != null && hint.contentEquals(((EditText) view).getHint())) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                EditText found = field(((android.view.ViewGroup) view).getChildAt(i), hint);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
