/*
 * Starts the full application against a loopback server, then waits until the start-up config load
 * has been served and the long link is connected. It then pushes command packets and counts
 * config-centre requests on the server. A reload counts as detected when requests for the config
 * path rise above the count recorded after start-up. The positive test allows five seconds for the
 * delayed fetch, and the negative test watches for 600 ms and expects no new request.
 */
package app.net.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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
import org.robolectric.annotation.Config;

import proto.push.PushEnvelope;
import proto.push.PushPacket;
import server.ApiRequest;
import server.LonglinkServer;
import server.LoopbackServer;

/**
 * A "command" push on the long link, which the app reaches through its long-link address
 * setting and hands to ABConfigManager's subscription: "update_config" reloads the config centre
 * from the server after the random delay the command bounds; other actions and broken payloads
 * fetch nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class LonglinkCommandTest {

    private static final String CONFIG = "api/sns/v1/system_service/config_center";

    private LoopbackServer server;
    private int startLoads;

    @Before
    public void setUp() throws InterruptedException {
        server = LoopbackPhone.start();
        // the start's own config load is done (a reload while one runs is dropped) and the long
        // link is up before the commands come
        assertTrue(LoopbackPhone.awaitMain(() -> server.lastRequest(CONFIG) != null && server.longlink().connectionCount() > 0));
        // The extra 200 ms lets a start-up load still in flight be recorded before the baseline is
        // taken, so it is not counted as a command's reload.
        Thread.sleep(200);
        startLoads = configLoads();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void push(String payload) {
        // Wraps the payload in a packet of type "command" with the current time and a fixed id,
        // and sends it under the server's push command code.
        server.longlink().push(LonglinkServer.CMD_PUSH,
                new PushEnvelope(new PushPacket("command", payload, System.currentTimeMillis(), "p-1")).toByteArray());
    }

    private int configLoads() {
        int loads = 0;
        for (ApiRequest request : server.requests()) {
            loads += request.path.equals(CONFIG) ? 1 : 0;
        }
        return loads;
    }

    // Polls every 20 ms until the deadline. It returns true as soon as the count passes the
    // start-up baseline, and false if the window runs out.
    private boolean configFetched(long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        while (System.currentTimeMillis() < end) {
            if (configLoads() > startLoads) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void updateConfigCommandReloadsTheConfigCentre() throws Exception {
        // A max_delay of 1 bounds the random wait, so the fetch should arrive well inside the
        // five-second window.
        push("{\"action\":\"update_config\",\"params\":{\"max_delay\":1}}");
        assertTrue(configFetched(5000));
    }

    @Test
    public void otherActionsAndBrokenPayloadsFetchNothing() throws Exception {
        // Each of these four payloads must fetch nothing: a misspelled action, no params, a zero
        // max_delay, and text that is not JSON.
        push("{\"action\":\"update_configs\",\"params\":{\"max_delay\":1}}");
        push("{\"action\":\"update_config\"}");
        push("{\"action\":\"update_config\",\"params\":{\"max_delay\":0}}");
        push("not json");
        assertEquals(false, configFetched(600));
    }
}
