/*
 * Checks the app's API clients end to end against a loopback server started for each test. Board
 * calls go through the Retrofit service that XhsApi returns, and RxJava's blockingFirst turns each
 * call into a value or a thrown error. A test can queue one answer for a path with answerNext,
 * then inspect both what the client got and what the server recorded through lastRequest. Server
 * errors, HTTP statuses, connect failures and timeouts are checked for their types and for the
 * codes ExceptionClassifier gives them. Alerts in answers are followed to the dialog page the app
 * starts. Some global settings a test changes are reset in tearDown or in a finally block.
 */
package app.net.trace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import android.content.Intent;

import com.facebook.common.memory.PooledByteBuffer;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.lorvodex.entities.ObtaNorDetail;
import com.lorvodex.net.api.XhsApi;
import com.lorvodex.skynet.utils.ServerError;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.activity.DialogProxyActivity;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.model.entities.AlertResultBean;
import com.lorvodex.xhs.model.rest.BoardServices;
import com.lorvodex.xhs.net.data.ApiNetConfig;
import com.lorvodex.xhs.net.error.ConnectExceptionWithUrl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;

import app.base.apm.netinfo.RequestErrorTracker;
import app.base.apm.quality.RequestErrorFactor;
import app.image.tracking.DefaultTrackerHolder;
import app.net.error.ExceptionClassifier;
import app.settings.AppSettings;
import lib.core.model.ApiResult;
import retrofit2.HttpException;
import server.ApiRequest;
import server.ApiResponse;
import server.LoopbackServer;

/**
 * The API clients that the network module builds at the start (its interceptors, the app's
 * User-Agent, the envelope converter with the server's alerts, the error handler), and the image
 * pipeline's client, on the loopback server that the app's settings point at.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class ApiClientTest {

    // Started for each test; the test that needs a connect failure stops it early.
    private LoopbackServer server;

    @Before
    public void setUp() {
        server = LoopbackPhone.start();
    }

    @After
    public void tearDown() {
        server.stop();
        // The network-source header is switched back off because the first test turns it on
        // through a static setter.
        NetworkSourceInterceptor.setEnabled(false);
    }

    private static BoardServices boards() {
        // Resolves the board service from the clients the network module built.
        return XhsApi.getApi(BoardServices.class);
    }

    @Test
    public void callCarriesTheCommonParamsTraceIdAndTheAppsAgentAndReturnsTheData() {
        // Enabled so that the request carries the X-Network-Source header checked below.
        NetworkSourceInterceptor.setEnabled(true);
        Map<String, Object> options = new LinkedHashMap<>();
        options.put("name", "Trips");
        // blockingFirst waits for the call and returns its decoded data, here the new board.
        ObtaNorDetail board = boards().createBoard(options).blockingFirst();

        assertEquals("Trips", board.name);
        // The returned id equals the one the server stored for its first board.
        assertEquals(board.id, server.store().list("boards").get(0).get("id").getAsString());
        ApiRequest sent = server.lastRequest("api/sns/v1/board");
        // The common params header is form-encoded; the check finds the platform pair followed by
        // another pair.
        assertTrue(sent.header("xy-common-params"), sent.header("xy-common-params").contains("platform=android&"));
        String agent = sent.header("User-Agent");
        assertTrue(agent, agent.contains(" Version/6.70.0 Build/6700132 ") && agent.contains(" NetType/"));
        // A 16-character trace id, the 64-bit hex length that B3 headers use.
        assertEquals(16, sent.header("X-B3-TraceId").length());
        assertEquals("unicom_king", sent.header("X-Network-Source"));
        // only the app's own hosts are signed
        assertNull(sent.header("shield"));
        // the remote flag of the legacy servers is on by default: the params go into the form too
        assertEquals("android", sent.form.get("platform"));
        assertEquals("Trips", sent.form.get("name"));
    }

    @Test
    public void aServerErrorCarriesItsCodeAndTheResponseAndTheAppShowsItsMessage() {
        server.answerNext("api/sns/v1/board/follow", ApiResponse.serverError(-9999, "Board closed"));
        try {
            // The envelope's error code and message surface as a ServerError thrown from
            // blockingFirst.
            boards().followBoard("b1").blockingFirst();
            fail("a server error was expected");
        } catch (ServerError error) {
            assertEquals(-9999, error.getErrorCode());
            assertEquals("Board closed", error.getMessage());
            assertNotNull(error.getXhsResponse());
            assertEquals(ExceptionClassifier.SERVER_ERROR, ExceptionClassifier.classify(error));
        }
        // The error handler also shows the message as a toast, which is awaited on the main
        // looper.
        assertTrue(LoopbackPhone.awaitMain(() -> "Board closed".equals(LoopbackPhone.toastText())));
    }

    @Test
    public void successWithoutDataReadsAsApiResultAndUnknownIdsAreServerErrors() {
        Map<String, Object> options = new LinkedHashMap<>();
        options.put("name", "Shoes");
        // A real board is created so that following it succeeds on the server.
        String id = boards().createBoard(options).blockingFirst().id;

        ApiResult followed = boards().followBoard(id).blockingFirst();
        assertTrue(followed.success);
        // Following raised the board's fans count in the server's store to 1.
        assertEquals(1, server.store().get("boards", id).get("fans").getAsInt());
        try {
            boards().getBoardInfo("missing").blockingFirst();
            fail("a server error was expected");
        } catch (ServerError error) {
            // An unknown id comes back as a server error with code -1.
            assertEquals(-1, error.getErrorCode());
        }
    }

    @Test
    public void httpStatusAndNetworkFailuresAreMappedToTheirCodes() {
        server.answerNext("api/sns/v2/board/lite", ApiResponse.status(460, ""));
        try {
            boards().getMyObtaNorList(1).blockingFirst();
            fail("an HTTP error was expected");
        } catch (HttpException error) {
            assertEquals(460, error.code());
            // For an HttpException the classifier returns the HTTP status itself, here 460.
            assertEquals(460, ExceptionClassifier.classify(error));
        }

        // The base url is kept before stopping, since the failure message must name it.
        String base = server.baseUrl();
        server.stop();
        try {
            boards().getMyObtaNorList(1).blockingFirst();
            fail("a connect failure was expected");
        } catch (RuntimeException wrapper) {
            // blockingFirst wraps the checked connect exception in a RuntimeException, so the
            // check goes through getCause.
            Throwable cause = wrapper.getCause();
            assertTrue(String.valueOf(cause), cause instanceof ConnectExceptionWithUrl);
            assertTrue(cause.getLocalizedMessage(), cause.getLocalizedMessage().contains(base));
            assertEquals(ExceptionClassifier.CONNECT, ExceptionClassifier.classify((Exception) cause));
        }
    }

    @Test
    public void theConfiguredCallTimeoutEndsACallTheServerNeverAnswers() throws Exception {
        ApiNetConfig config = AppConfig.instance.getNetTimeoutConfig();
        // a host that takes the connection and never answers
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Port 0 picks a free port. The socket never accepts, so connections made to it get no
            // reply.
            config.setNet_call_timeout(1000);
            AppSettings.setServerBaseUrl("http://127.0.0.1:" + silent.getLocalPort() + "/");
            // Rebuilding the clients makes them use the new timeout and base url.
            XhsNetworkModule.INSTANCE.initSkynetRetrofitClients();
            long start = System.currentTimeMillis();
            try {
                boards().createBoard(new LinkedHashMap<>()).blockingFirst();
                fail("a timeout was expected");
            } catch (RuntimeException expected) {
                long took = System.currentTimeMillis() - start;
                // Ending well under 5 s against the silent host shows that the 1 s call timeout
                // ended the call.
                assertTrue(took + " ms", took < 5000);
            }
        } finally {
            // The timeout is set back to 10000 ms for later tests, whether or not the call failed
            // as expected.
            config.setNet_call_timeout(10000);
        }
    }

    @Test
    public void anAlertInTheAnswerOrInAnErrorsExtraOpensTheServersDialog() {
        // A successful envelope with a top-level alertmsg.
        server.answerNext("api/sns/v1/board/follow", ApiResponse.status(200, "{\"success\":true,\"code\":0,\"msg\":\"\","
                + "\"alertmsg\":{\"type\":\"alert\",\"title\":\"Welcome back\",\"msg\":\"Your board is public\"}}"));
        assertTrue(boards().followBoard("b1").blockingFirst().success);
        assertEquals("Welcome back", nextAlert().title);

        // A failed envelope whose alertmsg sits under extra; its code 10039 still surfaces as a
        // ServerError.
        server.answerNext("api/sns/v1/board/follow", ApiResponse.status(200, "{\"success\":false,\"code\":10039,\"msg\":\"Verify\","
                + "\"extra\":{\"alertmsg\":{\"type\":\"pop\",\"title\":\"Verify your phone\"}}}"));
        try {
            boards().followBoard("b1").blockingFirst();
            fail("a server error was expected");
        } catch (ServerError error) {
            assertEquals(10039, error.getErrorCode());
        }
        assertEquals("Verify your phone", nextAlert().title);
    }

    @Test
    public void anImageRequestGoesOutWithItsTrackersTraceAndItsFailureIsTraced() {
        server.answerNext("img/a.png", ApiResponse.status(404, ""));
        // the tracking pipeline hands the request's tracker in as caller context
        DefaultTrackerHolder holder = new DefaultTrackerHolder();
        // fetchEncodedImage takes the holder as caller context, and the trace of the failed
        // request is then read from the holder's tracker.
        DataSource<CloseableReference<PooledByteBuffer>> image = Fresco.getImagePipeline()
                .fetchEncodedImage(ImageRequest.fromUri(server.baseUrl() + "img/a.png"), holder);
        // Waits until the data source reports failure, then closes it before the assertions run.
        boolean failed = LoopbackPhone.awaitMain(image::hasFailed);
        image.close();
        assertTrue(failed);
        assertNotNull(server.lastRequest("img/a.png"));
        NetTrace trace = holder.getTracker().getNetTrace();
        assertEquals(server.baseUrl() + "img/a.png", trace.url);
        // A 404 on an image is classified as IO_OTHER.
        assertEquals(ExceptionClassifier.IO_OTHER, trace.getErrorCode());
    }

    @Test
    public void withNoRequestCountedTheErrorShareIsUnknown() {
        // the evaluator leaves an unknown (negative) factor out of the network score; 100 raised it
        assertTrue(new RequestErrorFactor(new RequestErrorTracker()).score() < 0);
    }

    /** The alert of the next dialog page the app opens. */
    private static AlertResultBean nextAlert() {
        Application app = RuntimeEnvironment.getApplication();
        // Reads the application's queue of started intents, not an activity's queue.
        Intent next = LoopbackPhone.nextStarted(app);
        assertNotNull(next);
        assertEquals(DialogProxyActivity.class.getName(), next.getComponent().getClassName());
        // The alert arrives as a parcelable under alert_bean.
        return next.getParcelableExtra("alert_bean");
    }
}
