/*
 * Checks a deep-link-handling controller attached through a minimal host. A recording parser
 * accepts only URLs beginning with the index scheme prefix and logs every dispatched URL. The
 * launch intent is read when the host dispatches attach, later intents arrive through onNewIntent,
 * and the controller's Flags service is visible through CommBridge only between attach and detach.
 */
package app.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import com.lorvodex.android.xhscomm.CommBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.core.foundation.framework.base.ControllerHost;
import kotlin.Pair;

/**
 * The index controllers pass their launch intent and every later intent through their parser,
 * and offer their services to the rest of the index only while attached.
 */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkHandlerTest {

    /** Accepts only index links and records what it dispatched. */
    static final class RecordingParser extends BaseDeepLinkParser {
        final List<String> dispatched = new ArrayList<>();

        @Override
        public boolean canHandle(String url) {
            // The check is a plain prefix match, so any path under the index prefix passes and a
            // webview link is refused.
            return url.startsWith("xhsdiscover://index");
        }

        @Override
        public void dispatch(String url) {
            dispatched.add(url);
        }
    }

    interface Flags {
        boolean drawerOpen();
    }

    static final class Router extends ControllerHost<Controller, Router, Object> {
        Router(Controller controller) {
            super(controller, null);
        }
    }

    /**
     * The controller is also the Flags implementation. getServiceList offers itself under
     * Flags.class, which is the object the services test expects CommBridge to return.
     */
    static final class Controller extends DeepLinkHandler<Object, Controller, Router, RecordingParser> implements Flags {
        Intent launchIntent = new Intent();

        @Override
        public Intent getLaunchIntent() {
            return launchIntent;
        }

        @Override
        public List<Pair<Class<Flags>, Controller>> getServiceList() {
            return Collections.singletonList(new Pair<>(Flags.class, this));
        }

        @Override
        public boolean drawerOpen() {
            return false;
        }
    }

    /**
     * The parser and launch intent must be in place before dispatchAttach, because the launch
     * intent is parsed during attach. The first test reads the dispatched list straight after this
     * returns.
     */
    private static Controller attachedController(Intent launchIntent) {
        Controller controller = new Controller();
        controller.deepLinkParser = new RecordingParser();
        controller.launchIntent = launchIntent;
        new Router(controller).dispatchAttach(null);
        return controller;
    }

    @Test
    public void indexLinkOfTheLaunchIntentIsDispatchedWithItsTab() {
        Intent launch = new Intent().putExtra("key_raw_url", "xhsdiscover://index").putExtra("tab_id", 2);

        Controller controller = attachedController(launch);

        assertEquals(Collections.singletonList("xhsdiscover://index/2"), controller.deepLinkParser.dispatched);
    }

    @Test
    public void blankOrForeignLinksAreNotDispatchedButNewIntentsAre() {
        // A blank URL of two spaces and a webview link must both be dropped, one for being blank
        // and one refused by the parser, so the dispatched list stays empty.
        Controller controller = attachedController(new Intent().putExtra("key_raw_url", "  "));
        controller.onNewIntent(new Intent().putExtra("key_raw_url", "xhsdiscover://webview/a"));
        assertEquals(0, controller.deepLinkParser.dispatched.size());

        // This link already has a path, and it is expected back unchanged with no "/1" appended,
        // unlike the bare link with tab 2 above.
        controller.onNewIntent(new Intent().putExtra("key_raw_url", "xhsdiscover://index/page").putExtra("tab_id", 1));

        assertEquals(Collections.singletonList("xhsdiscover://index/page"), controller.deepLinkParser.dispatched);
    }

    @Test
    public void servicesAreOfferedWhileAttachedOnly() {
        Controller controller = new Controller();
        controller.deepLinkParser = new RecordingParser();
        Router host = new Router(controller);
        // Before attach the service must not be registered. The same check after detach shows the
        // registration is undone, not just replaced.
        assertNull(CommBridge.getService(Flags.class));

        host.dispatchAttach(null);
        assertSame(controller, CommBridge.getService(Flags.class));

        host.dispatchDetach();
        assertNull(CommBridge.getService(Flags.class));
    }
}
