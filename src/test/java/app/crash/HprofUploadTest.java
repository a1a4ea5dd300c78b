package app.crash;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.core.main.crash.shrink.ShrinkHProfTask;

import com.lorvodex.uploader.api.RobusterClient;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.uploader.api.SimpleFileUploader;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Ref;

/** J52: OOM dumps are uploaded to the upload server and removed; the rules of the upload. */
@RunWith(RobolectricTestRunner.class)
public class HprofUploadTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;
    private final Map<String, byte[]> uploads = new ConcurrentHashMap<>();
    private final AtomicInteger status = new AtomicInteger(200);
    private final AtomicInteger requests = new AtomicInteger();

    @Before
    public void startUploadServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.incrementAndGet();
            try (InputStream in = exchange.getRequestBody()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
                if (status.get() == 200) {
                    uploads.put(exchange.getRequestURI().getPath().substring(1), out.toByteArray());
                }
            }
            exchange.sendResponseHeaders(status.get(), -1);
            exchange.close();
        });
        server.start();
        RobusterClient.setUploadBaseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        server.stop(0);
    }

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

    private static ArrayList<String> ids(Ref.ObjectRef<ArrayList<String>> ref) {
        ArrayList<String> ids = new ArrayList<>();
        for (String path : ref.element) {
            ids.add(new File(path).getName());
        }
        return ids;
    }

    @Test
    public void theStartUpUploadShrinksZipsAndSendsARawDumpAndLeavesNoDumpBehind() throws Exception {
        XYUtilsCenter.application = RuntimeEnvironment.getApplication();
        File dir = OomDumpManager.INSTANCE.getPrimaryDir();
        dir.mkdirs();
        Files.write(new File(dir, "oom_7_1").toPath(), heapDump());

        OomDumpManager.INSTANCE.upload();

        for (int i = 0; i < 100 && dir.list().length > 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(uploads.containsKey("oom_7_1.zip"));
        assertEquals(0, dir.list().length);
    }

    @Test
    public void dumpsAreUploadedUnderTheirNamesAndDeleted() throws Exception {
        Ref.ObjectRef<ArrayList<String>> ref = dumps("oom_1_5.zip", "oom_2_7.zip");

        new SimpleFileUploader(new RobusterClient(3, "other")).simpleUpload(ref.element, ids(ref), new HprofUploadListener(ref));

        assertArrayEquals("oom_1_5.zip".getBytes("UTF-8"), uploads.get("oom_1_5.zip"));
        assertArrayEquals("oom_2_7.zip".getBytes("UTF-8"), uploads.get("oom_2_7.zip"));
        for (String path : ref.element) {
            assertFalse(path, new File(path).exists());
        }
    }

    @Test
    public void onlyANotFoundAnswerDropsTheDumps() throws Exception {
        Ref.ObjectRef<ArrayList<String>> kept = dumps("oom_3_1.zip");
        status.set(500);
        new SimpleFileUploader(new RobusterClient(3, "other")).simpleUpload(kept.element, ids(kept), new HprofUploadListener(kept));
        assertEquals(4, requests.get());
        assertTrue(new File(kept.element.get(0)).exists());

        Ref.ObjectRef<ArrayList<String>> dropped = dumps("oom_4_1.zip", "oom_5_1.zip");
        status.set(404);
        new SimpleFileUploader(new RobusterClient(3, "other")).simpleUpload(dropped.element, ids(dropped), new HprofUploadListener(dropped));
        for (String path : dropped.element) {
            assertFalse(path, new File(path).exists());
        }
        assertTrue(uploads.isEmpty());
    }

    /** A heap dump with one string, one class, one instance and a 1000-byte array. */
    private static byte[] heapDump() throws Exception {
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
        seg.write(0x23); seg.writeInt(4); seg.writeInt(0); seg.writeInt(1000); seg.write(8); seg.write(new byte[1000]);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        out.write("JAVA PROFILE 1.0.3".getBytes("US-ASCII")); out.write(0);
        out.writeInt(4); out.writeLong(0L);
        out.write(0x01); out.writeInt(0); out.writeInt(4 + 5); out.writeInt(9); out.write("count".getBytes("US-ASCII"));
        out.write(0x1C); out.writeInt(0); out.writeInt(segment.size()); out.write(segment.toByteArray());
        out.write(0x2C); out.writeInt(0); out.writeInt(0);
        return bytes.toByteArray();
    }

    @Test
    public void shrinkingEmptiesPrimitiveArraysAndKeepsTheRest() throws Exception {
        byte[] original = heapDump();
        File src = folder.newFile("oom_9_1");
        Files.write(src.toPath(), original);
        File dst = new File(src.getAbsolutePath() + ".hprof");

        new ShrinkHProfTask().shrink(src, dst);

        byte[] shrunk = Files.readAllBytes(dst.toPath());
        assertEquals(original.length - 1000, shrunk.length);
        int segmentLength = 54;
        int array = 141;
        assertArrayEquals(Arrays.copyOf(original, segmentLength), Arrays.copyOf(shrunk, segmentLength));
        assertEquals(array - 58 + 14, ((shrunk[54] & 0xFF) << 24) | ((shrunk[55] & 0xFF) << 16) | ((shrunk[56] & 0xFF) << 8) | (shrunk[57] & 0xFF));
        assertArrayEquals(Arrays.copyOfRange(original, 58, array + 9), Arrays.copyOfRange(shrunk, 58, array + 9));
        assertEquals(0, shrunk[array + 9] | shrunk[array + 10] | shrunk[array + 11] | shrunk[array + 12]);
        assertEquals(8, shrunk[array + 13]);
        assertEquals(0x2C, shrunk[array + 14] & 0xFF);
    }
}
