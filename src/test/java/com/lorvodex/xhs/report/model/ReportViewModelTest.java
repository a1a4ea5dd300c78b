/*
 * Calls ReportViewModel directly, with no pages, against a loopback server. It checks three
 * things: where report reasons come from for each target type, how a reason is looked up by name,
 * and how the server's refusal of a submitted report reaches the caller. The reasons are compared
 * by their display names, which the names helper pulls out of the ReportItem lists.
 */
package com.lorvodex.xhs.report.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.JsonObject;
import com.lorvodex.skynet.utils.ServerError;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.core.model.ReportItem;
import kotlin.Unit;
import server.ApiResponse;
import server.LoopbackServer;

/**
 * J44: the report reasons the report pages show (the local config per target, the server's for
 * danmaku) and the server's refusal of a report (its acceptance: ReportDetailJobTest).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class ReportViewModelTest {

    private LoopbackServer server;
    private Context context;

    @Before
    public void setUp() {
        server = LoopbackPhone.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    // Keeps list order, so two targets compare equal only when they have the same reasons in the
    // same order.
    private static List<String> names(List<ReportItem> items) {
        List<String> names = new ArrayList<>();
        for (ReportItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void reasonsComeFromTheLocalConfigOfTheTarget() {
        // The companion object is used through its ReportDataSource type, so only the interface
        // methods are called.
        ReportViewModel.ReportDataSource source = ReportViewModel.Companion;
        List<ReportItem> note = source.loadReportData(context, "note").blockingFirst();
        // If the reason were absent, indexOf would give -1 and get(-1) would throw, failing the
        // test at this line.
        ReportItem complaint = note.get(names(note).indexOf("侵权投诉"));
        assertEquals("infringement_complaint", complaint.getType());
        assertTrue(complaint.getHasNext());

        // group chats are reported with the user reasons, their messages with the message reasons
        assertEquals(names(source.loadReportData(context, "user").blockingFirst()),
                names(source.loadReportData(context, "group_chat").blockingFirst()));
        // The same comparison by name, this time for messages and group-chat messages.
        assertEquals(names(source.loadReportData(context, "message").blockingFirst()),
                names(source.loadReportData(context, "group_chat_message").blockingFirst()));

        // "live" has no local reasons; the failure reaches blockingFirst wrapped, so the message
        // is checked on the exception's cause.
        try {
            source.loadReportData(context, "live").blockingFirst();
            fail("a target without reasons must fail");
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause().getMessage().contains("read ReportConfig error"));
        }
    }

    @Test
    public void danmakuReasonsComeFromTheServerAndAReasonIsFoundByName() {
        // One danmaku reason, stored under key "1" in the server's "danmaku_report_reasons"
        // collection.
        JsonObject spoiler = new JsonObject();
        spoiler.addProperty("name", "剧透");
        spoiler.addProperty("type", "spoiler");
        server.store().put("danmaku_report_reasons", "1", spoiler);

        List<ReportItem> danmaku = ReportViewModel.Companion.loadReportData(context, "danmaku").blockingFirst();
        // Exactly one item means the danmaku list is the server's reason alone, with no local
        // reasons added.
        assertEquals(1, danmaku.size());
        assertEquals("spoiler", danmaku.get(0).getType());
        assertTrue(server.lastRequest("api/sns/v1/danmaku/report/reasons") != null);

        // findReportByName emits an Object: the ReportItem when the name is found among the note's
        // reasons, and Unit.INSTANCE when it is not, as the next line checks.
        Object found = ReportViewModel.Companion.findReportByName(context, "note", "广告内容").blockingFirst();
        assertEquals("ad", ((ReportItem) found).getType());
        assertSame(Unit.INSTANCE, ReportViewModel.Companion.findReportByName(context, "note", "nothing").blockingFirst());
    }

    @Test
    public void theServersRefusalOfAReportComesBackAsServerError() {
        // Only the next request on the report path is answered with code -9 and this message.
        server.answerNext("api/sns/v1/system_service/report", ApiResponse.serverError(-9, "reported already"));
        try {
            // The empty strings leave every optional field of the report blank; only the target,
            // its type and the reason are given.
            new ReportViewModel().submitReport("c-1", "comment", "ad", "", "", "", "").blockingFirst();
            fail("the refusal must reach the caller");
        } catch (ServerError error) {
            assertEquals("reported already", error.getMessage());
        }
    }
}
