package app.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.log.archive.ZipUtils;

/**
 * Logging and log upload (J57): what an app log entry holds, and the archive packed for an upload
 * holding one user's log files only. (Writing entries to disk is the native log library's job,
 * which the JVM cannot load.)
 */
@RunWith(RobolectricTestRunner.class)
public class LogPackTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void anEntryHoldsTheMessageThenTheStackTraceAtItsLevel() {
        LogBuilder builder = new LogBuilder(LogBusinessType.APP_LOG)
                .setTag("Splash")
                .appendMessage("cold start")
                .appendThrowable(new IllegalStateException("no config"))
                .setLevel(LogLevel.ERROR);
        String content = builder.content.toString();
        assertTrue(content, content.startsWith("cold start\njava.lang.IllegalStateException: no config"));
        assertEquals("APP", builder.channel.getBusinessType());
        assertEquals(4, builder.level.toLogLevel());
        assertEquals(3, LogLevel.Warn.toLogLevel());
        assertEquals(1, LogLevel.DEBUG.toLogLevel());
        // Nothing to write: send returns before reaching the log library.
        new LogBuilder(LogBusinessType.APP_LOG).send();
    }

    @Test
    public void theUploadArchiveHoldsOnlyTheUsersLogFiles() throws Exception {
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

        File archive = new File(tmp.getRoot(), "uploaded/xylog_1.zip");
        assertTrue(ZipUtils.zipPath(logs.getPath(), archive.getPath(), "u1"));

        List<String> names = new ArrayList<>();
        try (ZipFile zip = new ZipFile(archive)) {
            for (Enumeration<? extends ZipEntry> e = zip.entries(); e.hasMoreElements(); ) {
                names.add(e.nextElement().getName());
            }
        }
        names.sort(null);
        assertEquals(List.of("u1_20201201.log", "u1_old/u1_20201130.log"), names);

        assertFalse(ZipUtils.zipPath(new File(logs, "missing").getPath(), archive.getPath(), ""));
    }

    private static void write(File file, String text) throws Exception {
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(text.getBytes("UTF-8"));
        }
    }
}
