package app.net.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.lorvodex.net.api.XhsApi;
import com.lorvodex.skynet.gson.GsonHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Executors;

import app.core.main.storage.KeyValueStore;
import app.net.client.NetClientBuilder;
import longlink.client.PushCallback.PushData;
import server.LoopbackServer;

/**
 * A "command" push on the long link, as ABConfigManager's subscription hands it to
 * CommandConsumer: "update_config" reloads the config centre from the server after the random
 * delay the command bounds; other actions and broken payloads fetch nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class LonglinkCommandTest {

    private static final String CONFIG = "api/sns/v1/system_service/config_center";

    private LoopbackServer server;

    @Before
    public void setUp() {
        KeyValueStore.appContext = RuntimeEnvironment.getApplication();
        KeyValueStore.useSharedPreferences = true;
        server = LoopbackServer.start();
        XhsApi.setEdithClient(new RetrofitClientBuilder()
                .baseUrl(server.baseUrl())
                .client(new NetClientBuilder().build())
                .callFactory(Executors.newSingleThreadExecutor())
                .gson(GsonHelper.createGsonForApi())
                .useEdith(true)
                .build());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static void push(String payload) {
        CommandConsumer.instance.accept(new PushData(System.currentTimeMillis(), "p-1", payload));
    }

    private boolean configFetched(long waitMs) throws InterruptedException {
        long end = System.currentTimeMillis() + waitMs;
        while (System.currentTimeMillis() < end) {
            if (server.lastRequest(CONFIG) != null) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }

    @Test
    public void updateConfigCommandReloadsTheConfigCentre() throws Exception {
        push("{\"action\":\"update_config\",\"params\":{\"max_delay\":1}}");
        assertTrue(configFetched(5000));
        assertNotNull(server.lastRequest(CONFIG));
    }

    @Test
    public void otherActionsAndBrokenPayloadsFetchNothing() throws Exception {
        push("{\"action\":\"update_configs\",\"params\":{\"max_delay\":1}}");
        push("{\"action\":\"update_config\"}");
        push("{\"action\":\"update_config\",\"params\":{\"max_delay\":0}}");
        push("not json");
        assertEquals(false, configFetched(600));
    }
}
