/*
 * Starts screens built on XhsActivity and XhsFragment the way the framework does. createLinker
 * inflates a real layout into a BaseRouter and stores it in root so tests can reach the view and
 * controller. Setup resets the skin and the key-value store, then starts in the light theme. The
 * tests then check attachment, lifecycle and recolouring. SkinManager is global state, so it is
 * reset and set to light before every test.
 */
package com.lorvodex.xhstheme.arch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.content.ContextCompat;

import com.lorvodex.foundation.framework.v2.XhsActivity;
import com.lorvodex.foundation.framework.v2.XhsFragment;
import com.lorvodex.xhs.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.core.main.storage.KeyValueStore;
import app.framework.BaseController;
import app.framework.BaseRouter;
import app.lifecycle.ActivityLifecycle;
import app.lifecycle.FragmentLifecycle;
import app.skin.attr.SkinTheme;
import core.app.theme.options.SkinOptions;
import skin.settings.SkinManager;
import skin.settings.SkinReset;

/**
 * Screens of the other parts extend XhsActivity / XhsFragment (over BaseActivity / BaseFragment):
 * started here the way the framework starts them, with the layout of a real screen (the network
 * log screen's, whose top bar is the theme's XYToolBar).
 */
@RunWith(RobolectricTestRunner.class)
public class BaseScreenTest {

    /**
     * An empty controller typed on Object, used only to check attach and detach.
     */
    public static final class Controller extends BaseController<Object, Object, Object> {
    }

    /** Inflates its view with the context's inflater, as the screens' builders do. */
    static BaseRouter<View, Controller, Object, Object> router(ViewGroup parent) {
        // Inflated without attaching, so the parent only supplies layout params; the framework
        // places the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.devkit_activity_net_log, parent, false);
        // The router owns the view and a new controller; the third argument is null.
        return new BaseRouter<>(view, new Controller(), null);
    }

    public static class ScreenActivity extends XhsActivity {
        BaseRouter<View, Controller, Object, Object> root;

        @Override
        public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
            // Kept in root so tests can compare the router's view and controller with what the
            // screen shows.
            root = router(parentViewGroup);
            return root;
        }
    }

    public static class ScreenFragment extends XhsFragment {
        BaseRouter<View, Controller, Object, Object> root;

        @Override
        public BaseRouter<?, ?, ?, ?> createLinker(ViewGroup parentViewGroup) {
            root = router(parentViewGroup);
            return root;
        }
    }

    public static class HostActivity extends BaseActivity {
    }

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Reset first, so SkinManager.init below starts from empty skin state.
        SkinReset.forNewApplication();
        // What XhsApplication sets up before any screen: the key-value store and the skin support.
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
        // Skin and night mode are both enabled; the recolouring test depends on night mode.
        SkinOptions options = new SkinOptions();
        options.setApplication(app);
        options.setSkinEnabled(true);
        options.setNightModeEnabled(true);
        SkinManager.init(app, options);
        // Each test starts in the light theme, which the colour test checks first.
        SkinManager.getInstance().switchTheme(SkinTheme.SKIN_THEME_LIGHT);
    }

    @Test
    public void screenStartsWithItsLayoutTopBarAndRouter() {
        ActivityController<ScreenActivity> controller = Robolectric.buildActivity(ScreenActivity.class).setup();
        ScreenActivity activity = controller.get();

        // The layout's tab_layout sits directly in the router's view, which shows the router's
        // view became the screen's content.
        assertSame(activity.root.getView(), activity.findViewById(R.id.tab_layout).getParent());
        assertNotNull(activity.getTopBar());
        assertSame(activity.getTopBar(), activity.findViewById(R.id.xhs_theme_actionBar));
        // The controller is attached by the time setup() has resumed the screen.
        assertTrue(activity.root.getController().isAttached());
        assertEquals(ActivityLifecycle.Event2.ON_RESUME, activity.peekLifecycle());
        // The page is carried by the swipe-back layout, which stays in the window.
        assertNotNull(activity.getSwipeBackHelper().getSwipeLayout().getParent());

        // Once destroyed, the controller is detached and the last lifecycle event is ON_DESTROY.
        controller.pause().stop().destroy();
        assertFalse(activity.root.getController().isAttached());
        assertEquals(ActivityLifecycle.Event2.ON_DESTROY, activity.peekLifecycle());
    }

    @Test
    public void fragmentStartsWithItsLayoutAndEndsWithItsView() {
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        // A container with a generated id gives the fragment transaction a place to add the
        // fragment.
        FrameLayout container = new FrameLayout(host);
        container.setId(View.generateViewId());
        host.setContentView(container);
        ScreenFragment fragment = new ScreenFragment();
        // commitNow runs the transaction synchronously, so the fragment's view exists right after.
        host.getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commitNow();

        assertSame(fragment.root.getView(), fragment.getView());
        assertNotNull(fragment.getView().findViewById(R.id.xhs_theme_actionBar));
        assertTrue(fragment.root.getController().isAttached());
        assertEquals(FragmentLifecycle.Event2.ON_VIEW_CREATED, fragment.peekLifecycle());

        // Kept before removal, because the test reads the controller's state after the fragment is
        // gone.
        Controller attached = fragment.root.getController();
        host.getSupportFragmentManager().beginTransaction().remove(fragment).commitNow();
        assertFalse(attached.isAttached());
        // Removal takes the fragment all the way to ON_DETACH and detaches its controller.
        assertEquals(FragmentLifecycle.Event2.ON_DETACH, fragment.peekLifecycle());
    }

    @Test
    public void skinChangeRecoloursTheScreensViews() {
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class).setup().get();
        // The light and night values of the same theme colour, used to tell the two themes apart.
        int light = ContextCompat.getColor(app, R.color.xhsTheme_colorGrayLevel1);
        int night = ContextCompat.getColor(app, R.color.xhsTheme_colorGrayLevel1_night);
        android.widget.TextView title = activity.getTopBar().getTitleView();
        assertEquals(light, title.getCurrentTextColor());

        // Switching the theme recolours the already-shown title at once, without restarting the
        // screen.
        SkinManager.getInstance().switchTheme(SkinTheme.SKIN_THEME_NIGHT);
        assertEquals(night, title.getCurrentTextColor());

        // Switching back restores the light colour, so the change can be undone.
        SkinManager.getInstance().switchTheme(SkinTheme.SKIN_THEME_LIGHT);
        assertEquals(light, title.getCurrentTextColor());
    }
}
