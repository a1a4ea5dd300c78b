package com.lorvodex.xhs.report.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.JsonObject;
import com.lorvodex.skynet.utils.ServerError;
import com.lorvodex.xhs.pay.lib.net.LoopbackApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.core.model.ReportItem;
import kotlin.Unit;
import server.ApiRequest;
import server.ApiResponse;
import server.LoopbackServer;

/**
 * J44: the report reasons the report pages show (the local config per target, the server's for
 * danmaku) and the report they send to the API.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportViewModelTest {

    private LoopbackServer server;
    private Context context;

    @Before
    public void setUp() {
        server = LoopbackApi.start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static List<String> names(List<ReportItem> items) {
        List<String> names = new ArrayList<>();
        for (ReportItem item : items) {
            names.add(item.getName());
        }
        return names;
    }

    @Test
    public void reasonsComeFromTheLocalConfigOfTheTarget() {
        ReportViewModel.ReportDataSource source = ReportViewModel.Companion;
        List<ReportItem> note = source.loadReportData(context, "note").blockingFirst();
        ReportItem complaint = note.get(names(note).indexOf("侵权投诉"));
        assertEquals("infringement_complaint", complaint.getType());
        assertTrue(complaint.getHasNext());

        // group chats are reported with the user reasons, their messages with the message reasons
        assertEquals(names(source.loadReportData(context, "user").blockingFirst()),
                names(source.loadReportData(context, "group_chat").blockingFirst()));
        assertEquals(names(source.loadReportData(context, "message").blockingFirst()),
                names(source.loadReportData(context, "group_chat_message").blockingFirst()));

        try {
            source.loadReportData(context, "live").blockingFirst();
            fail("a target without reasons must fail");
        } catch (RuntimeException expected) {
            assertTrue(expected.getCause().getMessage().contains("read ReportConfig error"));
        }
    }

    @Test
    public void danmakuReasonsComeFromTheServerAndAReasonIsFoundByName() {
        JsonObject spoiler = new JsonObject();
        spoiler.addProperty("name", "剧透");
        spoiler.addProperty("type", "spoiler");
        server.store().put("danmaku_report_reasons", "1", spoiler);

        List<ReportItem> danmaku = ReportViewModel.Companion.loadReportData(context, "danmaku").blockingFirst();
        assertEquals(1, danmaku.size());
        assertEquals("spoiler", danmaku.get(0).getType());
        assertTrue(server.lastRequest("api/sns/v1/danmaku/report/reasons") != null);

        Object found = ReportViewModel.Companion.findReportByName(context, "note", "广告内容").blockingFirst();
        assertEquals("ad", ((ReportItem) found).getType());
        assertSame(Unit.INSTANCE, ReportViewModel.Companion.findReportByName(context, "note", "nothing").blockingFirst());
    }

    @Test
    public void reportGoesToTheServerAndItsRefusalComesBackAsServerError() {
        new ReportViewModel().submitReport("c-1", "comment", "ad", "spam", "", "nice post", "msg").blockingFirst();
        ApiRequest sent = server.lastRequest("api/sns/v1/system_service/report");
        assertEquals("c-1", sent.param("target_id"));
        assertEquals("comment", sent.param("target_type"));
        assertEquals("ad", sent.param("reason_type"));
        assertEquals("spam", sent.param("reason_desc"));
        assertEquals("nice post", sent.param("target_content"));
        assertEquals("msg", sent.param("source"));
        assertEquals(1, server.store().list("reports").size());

        server.answerNext("api/sns/v1/system_service/report", ApiResponse.serverError(-9, "reported already"));
        try {
            new ReportViewModel().submitReport("c-1", "comment", "ad", "", "", "", "").blockingFirst();
            fail("the refusal must reach the caller");
        } catch (ServerError error) {
            assertEquals("reported already", error.getMessage());
        }
    }
}
