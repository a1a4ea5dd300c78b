/*
 * Covers three parts of logging. An upload_log push over the long link makes the app pack the file
 * log of this start and PUT it to the loopback server. LogBuilder puts together an entry's text,
 * channel and level. ZipUtils.zipPath packs only one user's files from a folder tree of logs. Only
 * the first test needs the full application and its native-library shadows. The archive test
 * writes into a TemporaryFolder that JUnit deletes after each test.
 */
package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import app.log.archive.ZipUtils;
import longlink.LonglinkManager;
import longlink.client.LonglinkClient;
import proto.push.PushEnvelope;
import proto.push.PushPacket;
import server.ApiRequest;
import server.LonglinkServer;
import server.LoopbackServer;

/**
 * Logging and log upload (J57): the start's file log (the native writer's host stand-in,
 * ShadowXyLog) is packed and uploaded when the server asks through the long link's "upload_log"
 * push; what an app log entry holds, and the archive packed for an upload holding one user's log
 * files only.
 */
@RunWith(RobolectricTestRunner.class)
public class LogPackTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    @Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
            instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
    public void theUploadLogPushUploadsTheFileLogOfTheStart() throws Exception {
        // a new process: no long link of an earlier start in this JVM, so the client binds the new service
        LonglinkManager.deinit();
        // Clearing this static reference makes LonglinkClient bind again, so the server counts
        // exactly one fresh connection.
        ReflectionHelpers.setStaticField(LonglinkClient.class, "netcoreService", null);
        LoopbackServer server = LoopbackPhone.start();
        try {
            // The push is sent only after the client is connected, because until then there is no
            // link to carry it.
            assertTrue(LoopbackPhone.awaitMain(() -> server.longlink().connectionCount() == 1));
            // The packet id p-7 ends up in the name of the uploaded object, which upload() finds
            // by the push_p-7_ path prefix.
            server.longlink().push(LonglinkServer.CMD_PUSH,
                    new PushEnvelope(new PushPacket("upload_log", "{}", System.currentTimeMillis(), "p-7")).toByteArray());

            assertTrue(LoopbackPhone.awaitMain(() -> upload(server) != null));
            ApiRequest upload = upload(server);
            assertEquals("log", upload.header("biz"));
            StringBuilder logs = new StringBuilder();
            // The text of every entry in the uploaded zip is joined, so the check passes whichever
            // file holds the start's log line.
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(upload.body))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    logs.append(new String(zip.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            // BaseApplication.onCreate is logged during this start, so finding it shows the packed
            // log is the current process's.
            assertTrue(logs.toString(), logs.toString().contains("BaseApplication.onCreate"));
        } finally {
            server.stop();
        }
    }

    /**
     * Returns the first PUT whose path starts with push_p-7_, or null while the upload has not
     * arrived yet, which is what the wait above polls for.
     */
    private static ApiRequest upload(LoopbackServer server) {
        return server.requests().stream().filter(r -> r.method.equals("PUT") && r.path.startsWith("push_p-7_"))
                .findFirst().orElse(null);
    }

    @Test
    public void anEntryHoldsTheMessageThenTheStackTraceAtItsLevel() {
        // The throwable's text follows the message after a newline. Setting the level last in the
        // chain still applies it to the entry.
        LogBuilder builder = new LogBuilder(LogBusinessType.APP_LOG)
                .setTag("Splash")
                .appendMessage("cold start")
                .appendThrowable(new IllegalStateException("no config"))
                .setLevel(LogLevel.ERROR);
        String content = builder.content.toString();
        assertTrue(content, content.startsWith("cold start\njava.lang.IllegalStateException: no config"));
        assertEquals("APP", builder.channel.getBusinessType());
        // In the log library's numbering, ERROR is 4, Warn is 3 and DEBUG is 1.
        assertEquals(4, builder.level.toLogLevel());
        assertEquals(3, LogLevel.Warn.toLogLevel());
        assertEquals(1, LogLevel.DEBUG.toLogLevel());
        // Nothing to write: send returns before reaching the log library.
        new LogBuilder(LogBusinessType.APP_LOG).send();
    }

    @Test
    public void theUploadArchiveHoldsOnlyTheUsersLogFiles() throws Exception {
        // The tree mixes users: u1 files at the top and in u1_old, a u2 file, a file in u1_old
        // without the u1 prefix, and a u1-named file inside a folder named cache.
        File logs = tmp.newFolder("xylog");
        write(new File(logs, "u1_20201201.log"), "a");
        write(new File(logs, "u2_20201201.log"), "b");
        File u1Dir = new File(logs, "u1_old");
        u1Dir.mkdirs();
        write(new File(u1Dir, "u1_20201130.log"), "c");
        write(new File(u1Dir, "other.log"), "d");
        File otherDir = new File(logs, "cache");
        otherDir.mkdirs();
        write(new File(otherDir, "u1_x.log"), "e");

        // The uploaded folder is never created here, yet zipPath still succeeds in writing the
        // archive there.
        File archive = new File(tmp.getRoot(), "uploaded/xylog_1.zip");
        assertTrue(ZipUtils.zipPath(logs.getPath(), archive.getPath(), "u1"));

        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(archive)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                names.add(e.nextElement().getName());
            }
        }
        names.sort(null);
        // Only u1-prefixed files at the top or inside a u1-prefixed folder are kept, with paths
        // relative to the logs folder. The u2 file, other.log and cache/u1_x.log are left out. The
        // sort makes the check independent of the order of entries in the zip.
        assertEquals(List.of("u1_20201201.log", "u1_old/u1_20201130.log"), names);

        // A source folder that does not exist makes zipPath return false.
        assertFalse(ZipUtils.zipPath(new File(logs, "missing").getPath(), archive.getPath(), ""));
    }

    private static void write(File file, String text) throws Exception {
        // try-with-resources closes each file before zipPath reads it.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }
}
