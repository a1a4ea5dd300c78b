/*
 * Covers OOM heap dumps on their way from the dump folder to the upload server. Two tests put a
 * dump into OomDumpManager's primary folder with the andr_oom_upload experiment on, start the
 * loopback server, idle the main looper 5 s and wait until the zip is stored and the folder is
 * empty. Others call SimpleFileUploader with a RobusterClient and an HprofUploadListener on files
 * in a temporary folder, checking bodies, retries and which files get deleted. The last shrinks
 * heapDump's output with ShrinkHProfTask and checks it byte by byte.
 */
package app.crash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.core.main.crash.shrink.ShrinkHProfTask;

import com.lorvodex.uploader.api.RobusterClient;
import com.lorvodex.uploader.api.SimpleFileUploader;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import kotlin.jvm.internal.Ref;
import lib.core.config.ApiServiceProvider;
import server.ApiResponse;
import server.LoopbackServer;

/**
 * J52: OOM dumps are uploaded to the upload server, whose fixed host the app's host setting points
 * at the loopback server, and removed; the rules of the upload.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class HprofUploadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private LoopbackServer server;

    @After
    public void stop() {
        // The experiment switch set by a test is stored, so it is cleared here; the shrink test
        // starts no server, which is why server is checked for null.
        ApiServiceProvider.get().clearLocalExperiments();
        if (server != null) {
            server.stop();
        }
    }

    // Each file holds its own name as its bytes, so an uploaded body shows which file it came
    // from; the same ObjectRef goes to the listener, which works on its path list.
    private Ref.ObjectRef<ArrayList<String>> dumps(String... names) throws Exception {
        Ref.ObjectRef<ArrayList<String>> ref = new Ref.ObjectRef<>();
        ref.element = new ArrayList<>();
        for (String name : names) {
            File file = folder.newFile(name);
            Files.write(file.toPath(), name.getBytes("UTF-8"));
            ref.element.add(file.getAbsolutePath());
        }
        return ref;
    }

    // The file names serve as upload names, so each upload's path on the server equals the file
    // name.
    private static ArrayList<String> ids(Ref.ObjectRef<ArrayList<String>> ref) {
        ArrayList<String> ids = new ArrayList<>();
        for (String path : ref.element) {
            ids.add(new File(path).getName());
        }
        return ids;
    }

    @Test
    public void withTheOomSwitchOnTheStartShrinksZipsAndSendsARawDump() throws Exception {
        // the OOM upload switch, as the experiments screen stores it
        ApiServiceProvider.get().setValue("andr_oom_upload", "true", true);
        File dir = OomDumpManager.INSTANCE.getPrimaryDir();
        dir.mkdirs();
        // A raw dump with no extension, as written at the OOM itself.
        Files.write(new File(dir, "oom_7_1").toPath(), heapDump());

        server = LoopbackPhone.start();
        // Runs the main looper's tasks due within the next 5 s, which includes work the start
        // posted with a delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        // The run is over when the zip is stored under the dump's name plus ".zip" and the folder
        // holds nothing, not even the shrunk file.
        assertTrue(LoopbackPhone.awaitMain(() -> server.store().get("uploads", "oom_7_1.zip") != null && dir.list().length == 0));
        // OOM uploads carry the biz header "other", the same value given to RobusterClient below.
        assertEquals("other", server.lastRequest("oom_7_1.zip").header("biz"));
    }

    @Test
    public void aShrunkDumpLeftFromAnEarlierStartIsZippedAndSent() throws Exception {
        ApiServiceProvider.get().setValue("andr_oom_upload", "true", true);
        File dir = OomDumpManager.INSTANCE.getPrimaryDir();
        dir.mkdirs();
        // A file already ending in ".hprof" is zipped under its full name, giving
        // "oom_8_2.hprof.zip".
        Files.write(new File(dir, "oom_8_2.hprof").toPath(), heapDump());

        server = LoopbackPhone.start();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        assertTrue(LoopbackPhone.awaitMain(() -> server.store().get("uploads", "oom_8_2.hprof.zip") != null && dir.list().length == 0));
        // The zip's first entry carries the dump file's own name.
        ZipEntry entry = new ZipInputStream(new ByteArrayInputStream(server.lastRequest("oom_8_2.hprof.zip").body)).getNextEntry();
        assertEquals("oom_8_2.hprof", entry == null ? null : entry.getName());
    }

    @Test
    public void dumpsAreUploadedUnderTheirNamesAndDeleted() throws Exception {
        server = LoopbackPhone.start();
        Ref.ObjectRef<ArrayList<String>> ref = dumps("oom_1_5.zip", "oom_2_7.zip");

        // Both files go out in one call; the listener deletes each file once it has been sent.
        new SimpleFileUploader(new RobusterClient(3, "other")).simpleUpload(ref.element, ids(ref), new HprofUploadListener(ref));

        assertArrayEquals("oom_1_5.zip".getBytes("UTF-8"), server.lastRequest("oom_1_5.zip").body);
        assertArrayEquals("oom_2_7.zip".getBytes("UTF-8"), server.lastRequest("oom_2_7.zip").body);
        for (String path : ref.element) {
            assertFalse(path, new File(path).exists());
        }
    }

    @Test
    public void aServerErrorIsTriedAgainAndKeepsTheDumpOnlyANotFoundAnswerDropsIt() throws Exception {
        server = LoopbackPhone.start();
        Ref.ObjectRef<ArrayList<String>> retried = dumps("oom_3_1.zip");
        // Only the first request gets 500; with 3 as RobusterClient's first argument a second
        // request follows and succeeds, so two requests are counted and the upload is stored.
        server.answerNext("oom_3_1.zip", ApiResponse.status(500, ""));
        new SimpleFileUploader(new RobusterClient(3, "other")).simpleUpload(retried.element, ids(retried), new HprofUploadListener(retried));
        assertEquals(2, server.requests().stream().filter(r -> r.path.equals("oom_3_1.zip")).count());
        assertNotNull(server.store().get("uploads", "oom_3_1.zip"));

        Ref.ObjectRef<ArrayList<String>> kept = dumps("oom_4_1.zip");
        server.answerNext("oom_4_1.zip", ApiResponse.status(500, ""));
        // With 0 as the first argument the failed upload is not tried again, and the listener
        // keeps the file.
        new SimpleFileUploader(new RobusterClient(0, "other")).simpleUpload(kept.element, ids(kept), new HprofUploadListener(kept));
        assertTrue(new File(kept.element.get(0)).exists());

        Ref.ObjectRef<ArrayList<String>> dropped = dumps("oom_5_1.zip");
        // A 404 is not retried: one request only, the file is deleted and nothing is stored.
        server.answerNext("oom_5_1.zip", ApiResponse.status(404, ""));
        new SimpleFileUploader(new RobusterClient(3, "other")).simpleUpload(dropped.element, ids(dropped), new HprofUploadListener(dropped));
        assertFalse(new File(dropped.element.get(0)).exists());
        assertEquals(1, server.requests().stream().filter(r -> r.path.equals("oom_5_1.zip")).count());
        assertNull(server.store().get("uploads", "oom_5_1.zip"));
    }

    /** A heap dump with one string, one class, one instance and a 1000-byte array. */
    private static byte[] heapDump() throws Exception {
        // The segment is built on its own first, because its byte count goes into its record's
        // length field further down.
        ByteArrayOutputStream segment = new ByteArrayOutputStream();
        DataOutputStream seg = new DataOutputStream(segment);
        seg.write(0xFF); seg.writeInt(1);
        seg.write(0x20); seg.writeInt(2); seg.writeInt(0);
        for (int i = 0; i < 6; i++) {
            seg.writeInt(0);
        }
        seg.writeInt(4); seg.writeShort(0);
        seg.writeShort(1); seg.writeInt(9); seg.write(10); seg.writeInt(77);
        seg.writeShort(1); seg.writeInt(9); seg.write(10);
        seg.write(0x21); seg.writeInt(3); seg.writeInt(0); seg.writeInt(2); seg.writeInt(4); seg.writeInt(0xCAFE);
        // The 1000 zero bytes written last are the array data that shrinking removes.
        seg.write(0x23); seg.writeInt(4); seg.writeInt(0); seg.writeInt(1000); seg.write(8); seg.write(new byte[1000]);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write("JAVA PROFILE 1.0.3".getBytes("US-ASCII")); out.write(0);
        out.writeInt(4); out.writeLong(0L);
        // The length 4 + 5 = 9 covers the int written first and the five bytes of "count".
        out.write(0x01); out.writeInt(0); out.writeInt(4 + 5); out.writeInt(9); out.write("count".getBytes("US-ASCII"));
        // The length field holds segment.size(), which is 1097 here: 97 bytes of records plus the
        // 1000 array bytes.
        out.write(0x1C); out.writeInt(0); out.writeInt(segment.size()); out.write(segment.toByteArray());
        // The last record has length 0, and nothing follows it.
        out.write(0x2C); out.writeInt(0); out.writeInt(0);
        return bytes.toByteArray();
    }

    @Test
    public void shrinkingEmptiesPrimitiveArraysAndKeepsTheRest() throws Exception {
        byte[] original = heapDump();
        File src = folder.newFile("oom_9_1");
        Files.write(src.toPath(), original);
        // The shrunk copy is named after the source with ".hprof" added, the name the start-up
        // test above expects.
        File dst = new File(src.getAbsolutePath() + ".hprof");

        new ShrinkHProfTask().shrink(src, dst);

        byte[] shrunk = Files.readAllBytes(dst.toPath());
        // Exactly the 1000 array bytes are gone; every other byte remains.
        assertEquals(original.length - 1000, shrunk.length);
        // Offsets in heapDump's output: the 19-byte header string plus an int and a long end at
        // 31, and the 18-byte string record ends at 49. The segment's tag and first int fill 49 to
        // 53, so its length field starts at 54. The array record starts at 141 because its segment
        // records before it take 83 bytes and the segment body begins at 58.
        int segmentLength = 54;
        int array = 141;
        assertArrayEquals(Arrays.copyOf(original, segmentLength), Arrays.copyOf(shrunk, segmentLength));
        // The length read big-endian from bytes 54 to 57 must be 141 - 58 + 14 = 97: the 83 bytes
        // before the array plus the array's 14-byte head, with its data gone.
        assertEquals(array - 58 + 14, ((shrunk[54] & 0xFF) << 24) | ((shrunk[55] & 0xFF) << 16) | ((shrunk[56] & 0xFF) << 8) | (shrunk[57] & 0xFF));
        // The whole segment, up to the array's count 9 bytes into its record, is copied unchanged.
        assertArrayEquals(Arrays.copyOfRange(original, 58, array + 9), Arrays.copyOfRange(shrunk, 58, array + 9));
        // The count, 1000 in the input, is now zero.
        assertEquals(0, shrunk[array + 9] | shrunk[array + 10] | shrunk[array + 11] | shrunk[array + 12]);
        // The byte 8 after the count is kept as written.
        assertEquals(8, shrunk[array + 13]);
        // The closing record follows the array's head directly, so no array data is left.
        assertEquals(0x2C, shrunk[array + 14] & 0xFF);
    }
}
