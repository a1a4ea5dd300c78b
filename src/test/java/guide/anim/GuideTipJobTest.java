package guide.anim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lorvodex.xhs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.ArrayList;
import java.util.List;

import app.popup.listener.PopupPresenter;
import app.popup.listener.TipPresenter;
import app.tab.view.ShowTimesHelper;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;

/**
 * J5: a guide tip made by GuideAnimUtil shows its text in a popup next to the view it points at,
 * counts the show, and stays hidden once its show limit is used up.
 */
@RunWith(RobolectricTestRunner.class)
public class GuideTipJobTest {
    private Activity activity;
    private Button anchor;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The guide store, as the application sets it up.
        GuideSp.initSp(activity.getApplicationContext());
        FrameLayout root = new FrameLayout(activity);
        anchor = new Button(activity);
        root.addView(anchor, new FrameLayout.LayoutParams(200, 100));
        activity.setContentView(root);
        shadowOf(Looper.getMainLooper()).idle();
        // The tip's circle breathes in a loop; frames are not drawn, so idling ends.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private PopupPresenter<View> guide(int maxShows, List<Integer> states, int[] shownCalls) {
        return GuideAnimUtil.createAnimation(anchor, anchor, true, "guide_post", true, 1f, 2,
                R.string.cancel, 0, states::add, () -> {
                    shownCalls[0]++;
                    return Unit.INSTANCE;
                }, maxShows, false, true);
    }

    @Test
    public void theTipShowsItsTextAndCountsTheShow() {
        int[] shown = {0};
        PopupPresenter<View> tip = guide(3, new ArrayList<>(), shown);

        tip.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tip.isShowing());
        assertEquals(1, shown[0]);
        assertEquals(1, ShowTimesHelper.getShowTimes("guide_post"));
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        TextView text = popup.getContentView().findViewById(R.id.tv_tipview);
        assertEquals(activity.getString(R.string.cancel), text.getText().toString());

    }

    @Test
    public void aUsedUpLimitKeepsTheTipHiddenAndTellsTheListener() {
        List<Integer> states = new ArrayList<>();
        int[] shown = {0};
        GuideSp.getEditor().putInt("guide_post", 2).apply();
        PopupPresenter<View> tip = guide(2, states, shown);

        tip.show();
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(tip.isShowing());
        assertEquals(0, shown[0]);
        assertTrue(states.contains(3));
    }
}
