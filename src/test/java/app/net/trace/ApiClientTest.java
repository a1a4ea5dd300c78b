package app.net.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.shield.http.XhsHttpInterceptor;
import com.lorvodex.skynet.gson.GsonHelper;
import com.lorvodex.skynet.utils.ServerError;
import com.lorvodex.xhs.model.rest.BoardServices;
import com.lorvodex.xhs.net.error.ConnectExceptionWithUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import app.base.httpclient.params.CommonParamsProvider;
import app.core.main.storage.KeyValueStore;
import app.device.SessionIdParser;
import app.net.client.NetClient;
import app.net.client.NetClientBuilder;
import app.net.error.ExceptionClassifier;
import app.settings.AppSettings;
import kotlin.jvm.functions.Function0;
import l.f0.u1.e0.commonparams.TraceIdInterceptor;
import lib.core.model.ApiResult;
import retrofit2.HttpException;
import server.ApiRequest;
import server.ApiResponse;
import server.LoopbackServer;

/**
 * The API client as the network module sets it up (its interceptors, the signing interceptor,
 * the User-Agent, the Retrofit client on the server base URL from AppSettings), talking to the
 * loopback server.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    private LoopbackServer server;
    private final List<Throwable> handled = new ArrayList<>();
    private boolean legacyParams;

    @Before
    public void setUp() {
        // The app opens its key-value store at start-up before the network module; here it runs
        // on shared preferences, as the MMKV library is native.
        KeyValueStore.appContext = RuntimeEnvironment.getApplication();
        KeyValueStore.useSharedPreferences = true;
        server = LoopbackServer.start();
        AppSettings.setServerBaseUrl(server.baseUrl());
        NetClientBuilder builder = new NetClientBuilder();
        builder.add(new CommonParamsProvider() {
            @Override
            public HashMap<String, Function0<String>> getCommonParams() {
                HashMap<String, Function0<String>> params = new HashMap<>();
                params.put("platform", () -> "android");
                params.put("sid", () -> "session-7");
                return params;
            }

            @Override
            public boolean isEnabled() {
                return legacyParams;
            }
        });
        builder.add(new TraceIdInterceptor());
        builder.add(new ResponseTraceInterceptor());
        builder.add(new ApiClientInterceptor());
        builder.add(new ApiCallInterceptor());
        builder.setUserAgent("test-agent");
        builder.signInterceptor(XhsHttpInterceptor.newInstance("main", request -> true));
        NetClient client = builder.build();
        XhsApi.setServerClient(new RetrofitClientBuilder()
                .baseUrl(AppSettings.getServerBaseUrl())
                .client(client)
                .callFactory(Executors.newSingleThreadExecutor())
                .errorHandler(handled::add)
                .gson(GsonHelper.createGsonForApi())
                .useServer(true)
                .build());
    }

    @After
    public void tearDown() {
        server.stop();
        NetworkSourceInterceptor.setEnabled(false);
    }

    @Test
    public void callCarriesTheCommonParamsTraceIdSignatureAndAgentAndReturnsTheData() {
        Map<String, Object> options = new LinkedHashMap<>();
        options.put("name", "Trips");
        ObtaNorDetail board = XhsApi.getApi(BoardServices.class).createBoard(options).blockingFirst();

        assertEquals("Trips", board.name);
        assertEquals(board.id, server.store().list("boards").get(0).get("id").getAsString());
        ApiRequest sent = server.lastRequest("api/sns/v1/board");
        assertEquals("platform=android&sid=session-7", sent.header("xy-common-params"));
        assertEquals("test-agent", sent.header("User-Agent"));
        assertEquals(16, sent.header("X-B3-TraceId").length());
        assertEquals(64, sent.header("shield").length());
        assertFalse(sent.form.containsKey("sid"));
    }

    @Test
    public void legacyModePutsTheParamsIntoTheFormAndFreeDataModeMarksTheSource() {
        legacyParams = true;
        NetworkSourceInterceptor.setEnabled(true);
        Map<String, Object> options = new LinkedHashMap<>();
        options.put("name", "Food");
        XhsApi.getApi(BoardServices.class).createBoard(options).blockingFirst();

        ApiRequest sent = server.lastRequest("api/sns/v1/board");
        assertEquals("session-7", sent.form.get("sid"));
        assertEquals("Food", sent.form.get("name"));
        assertEquals("unicom_king", sent.header("X-Network-Source"));
    }

    @Test
    public void serverErrorCarriesItsCodeAndTheResponseAndGoesToTheErrorHandler() {
        server.answerNext("api/sns/v1/board/follow", ApiResponse.serverError(-100, "logged out"));
        try {
            XhsApi.getApi(BoardServices.class).followBoard("b1").blockingFirst();
            fail("a server error was expected");
        } catch (ServerError error) {
            assertEquals(-100, error.getErrorCode());
            assertEquals("logged out", error.getMessage());
            assertEquals("session-7", SessionIdParser.INSTANCE.findSidFromResponse(error.getXhsResponse()));
            assertSame(error, handled.get(0));
            assertEquals(ExceptionClassifier.SERVER_ERROR, ExceptionClassifier.classify(error));
        }
    }

    @Test
    public void successWithoutDataReadsAsApiResultAndUnknownIdsAreServerErrors() {
        Map<String, Object> options = new LinkedHashMap<>();
        options.put("name", "Shoes");
        String id = XhsApi.getApi(BoardServices.class).createBoard(options).blockingFirst().id;

        ApiResult followed = XhsApi.getApi(BoardServices.class).followBoard(id).blockingFirst();
        assertTrue(followed.success);
        assertEquals(1, server.store().get("boards", id).get("fans").getAsInt());
        try {
            XhsApi.getApi(BoardServices.class).getBoardInfo("missing").blockingFirst();
            fail("a server error was expected");
        } catch (ServerError error) {
            assertEquals(-1, error.getErrorCode());
        }
    }

    @Test
    public void httpStatusAndNetworkFailuresAreMappedToTheirCodes() {
        server.answerNext("api/sns/v2/board/lite", ApiResponse.status(460, ""));
        try {
            XhsApi.getApi(BoardServices.class).getMyObtaNorList(1).blockingFirst();
            fail("an HTTP error was expected");
        } catch (HttpException error) {
            assertEquals(460, error.code());
            assertEquals(460, ExceptionClassifier.classify(error));
        }

        String base = server.baseUrl();
        server.stop();
        try {
            XhsApi.getApi(BoardServices.class).getMyObtaNorList(1).blockingFirst();
            fail("a connect failure was expected");
        } catch (RuntimeException wrapper) {
            Throwable cause = wrapper.getCause();
            assertTrue(String.valueOf(cause), cause instanceof ConnectExceptionWithUrl);
            assertTrue(cause.getLocalizedMessage(), cause.getLocalizedMessage().contains(base));
            assertEquals(ExceptionClassifier.CONNECT, ExceptionClassifier.classify((Exception) cause));
            assertNotNull(handled.get(handled.size() - 1));
        }
    }
}
