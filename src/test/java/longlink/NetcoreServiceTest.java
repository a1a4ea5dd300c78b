package longlink;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.RemoteException;

import com.lorvodex.xynetcore.NetcoreService;
import com.lorvodex.xynetcore.common.AccountInfo;
import com.lorvodex.xynetcore.common.DeviceInfo;
import com.lorvodex.xynetcore.common.LogConfig;
import com.lorvodex.xynetcore.common.LonglinkConfig;
import com.lorvodex.xynetcore.common.NetworkDetectConfig;
import com.lorvodex.xynetcore.common.TaskProperties;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.task.remote.LonglinkCallback;
import app.task.remote.TaskWrapper;
import proto.push.PushEnvelope;
import proto.push.PushPacket;
import server.LonglinkServer;

/**
 * The long link as the client drives it through the netcore service's binder: init connects to
 * the long-link server, a login opens the session, a task's bytes go out and its answer comes
 * back, and a push reaches the client's callback.
 */
@RunWith(RobolectricTestRunner.class)
public class NetcoreServiceTest {

    private final LonglinkServer longlink = LonglinkServer.start();
    private final List<Integer> sessionStates = new CopyOnWriteArrayList<>();
    private final List<Integer> linkStates = new CopyOnWriteArrayList<>();
    private final List<byte[]> pushes = new CopyOnWriteArrayList<>();

    private final LonglinkCallback callback = new LonglinkCallback.NetcoreCallback() {
        @Override
        public void onSessionStatusChanged(int status) {
            sessionStates.add(status);
        }

        @Override
        public void onLongLinkStatusChange(int status) {
            linkStates.add(status);
        }

        @Override
        public int onPush(byte[] data) {
            pushes.add(data);
            return 0;
        }

        @Override
        public int onSignal(byte[] data) {
            return 0;
        }

        @Override
        public int onChat(byte[] data) {
            return 0;
        }

        @Override
        public boolean isAppForeground() {
            return true;
        }

        @Override
        public void reportConnectProfile(byte[] profile) {
        }

        @Override
        public void reportDnsProfile(byte[] profile) {
        }

        @Override
        public void reportTaskProfile(byte[] profile) {
        }

        @Override
        public void reportNoopProfile(byte[] profile) {
        }

        @Override
        public void reportNetworkDetectResult(boolean needRestartNetwork) {
        }

        @Override
        public void onKicked(String reason) {
        }

        @Override
        public String[] onNewDns(String host) {
            return null;
        }

        @Override
        public boolean requestLogin(AccountInfo accountInfo, DeviceInfo deviceInfo) {
            return false;
        }
    };

    @After
    public void tearDown() {
        LonglinkManager.deinit();
        longlink.stop();
    }

    @Test
    public void initConnectsAndLoginTaskAndPushGoOverTheLink() throws Exception {
        NetcoreService service = Robolectric.buildService(NetcoreService.class).create().get();
        app.task.remote.NetcoreService binder =
                app.task.remote.NetcoreService.NetcoreStubBase.asInterface(service.onBind(new Intent()));
        LonglinkConfig config = new LonglinkConfig(RuntimeEnvironment.getApplication(), "127.0.0.1",
                longlink.port(), null, 2, true, 3);
        binder.init(config, new NetworkDetectConfig(), new LogConfig(false, false), callback);
        await(() -> linkStates.contains(2));
        assertEquals(1, longlink.connectionCount());

        AccountInfo account = new AccountInfo();
        account.uid = "user-1";
        account.sid = "session-1";
        binder.setAccountInfo(account, new DeviceInfo());
        assertEquals("session-1", longlink.sessions().get("user-1"));
        assertEquals("chat-user-1", binder.getVersion());
        assertEquals(-3, (int) sessionStates.get(sessionStates.size() - 1));

        List<byte[]> answers = new CopyOnWriteArrayList<>();
        List<int[]> ends = new CopyOnWriteArrayList<>();
        longlink.respond(100, body -> ("re:" + new String(body, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8));
        binder.startTask(new TaskWrapper.Stub() {
            @Override
            public byte[] getData() {
                return "hello".getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public void sendData(byte[] data) {
                answers.add(data);
            }

            @Override
            public void updateTask(int id, int status) {
                ends.add(new int[]{id, status});
            }
        }, new TaskProperties(100, false, 5000, false, false, 0));
        await(() -> !ends.isEmpty());
        assertEquals("re:hello", new String(answers.get(0), StandardCharsets.UTF_8));
        assertArrayEquals(new int[]{0, 0}, ends.get(0));

        byte[] push = new PushEnvelope(new PushPacket("command", "{\"a\":1}", 5L, "p-1")).toByteArray();
        longlink.push(LonglinkServer.CMD_PUSH, push);
        await(() -> !pushes.isEmpty());
        PushPacket received = PushEnvelope.parseFrom(pushes.get(0)).getPacket();
        assertEquals("command", received.getTopic());
        assertEquals("p-1", received.getPushId());
    }

    @Test
    public void taskFailsThroughItsOwnCallbackBeforeTheLinkIsStarted() throws RemoteException {
        List<int[]> progress = new CopyOnWriteArrayList<>();
        int id = LonglinkManager.sendTask(new LonglinkTask(new TaskProperties(7, false, 1000, false, false, 0)) {
            @Override
            public byte[] getPayload() {
                return new byte[0];
            }

            @Override
            public void onReceive(byte[] bytes) {
            }

            @Override
            public void onProgress(int current, int total) {
                progress.add(new int[]{current, total});
            }
        });
        assertEquals(-1, id);
        assertArrayEquals(new int[]{9, -3}, progress.get(0));
        assertTrue(longlink.received().isEmpty());
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
        }
    }
}
