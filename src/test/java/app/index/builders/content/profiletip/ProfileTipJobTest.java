/*
 * Inflates the profile tip view, binds a guide parsed from JSON that has a title, image and link,
 * and checks that the bubble shows. It then checks that the tip manager's showing flag is cleared
 * after a dismiss event is pushed and the presenter clears the tip.
 */
package app.index.builders.content.profiletip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.lorvodex.xhs.R;
import com.lorvodex.xhs.index.v2.content.profiletip.ProfileTipView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.entities.ProfileNoteGuidePopupInfo;
import app.matrix.profile.NoteTipDismissEvent;
import app.matrix.profile.ProfileNoteTipManager;

/**
 * J5: the profile tip over the post button shows a guide bubble for a guide with an image, is
 * reported as showing, and goes when the tab bar asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileTipJobTest {

    @Before
    public void imageViews() {
        // Image views (Fresco's) work, as after CommonApplication's start-up hook.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication());
        }
    }

    @Test
    public void aGuideWithAnImageShowsTheBubbleUntilDismissed() {
        // The throwaway FrameLayout supplies layout params for the inflation, and attachToRoot
        // false keeps the view unparented.
        ProfileTipView view = (ProfileTipView) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.index_content_profile_tip_view, new FrameLayout(RuntimeEnvironment.getApplication()), false);
        ProfileTipPresenter presenter = new ProfileTipPresenter(view);
        // Gson fills the entity straight from the JSON, so the guide carries an image URL, which
        // is the case this test covers.
        ProfileNoteGuidePopupInfo guide = new Gson().fromJson(
                "{\"title\":\"Post your first note\",\"image\":\"https://img.example/a.png\",\"link\":\"xhsdiscover://post_note\"}",
                ProfileNoteGuidePopupInfo.class);

        presenter.bindTip(guide);

        assertEquals(View.VISIBLE, view.getCachedView(R.id.bubbleLayout).getVisibility());
        // The showing state is read from the manager's INSTANCE, not from the view, so binding
        // must update that shared object too.
        assertTrue(ProfileNoteTipManager.INSTANCE.isTipShowing());

        // Both the dismiss event and clearTip run before the flag is checked, so the test does not
        // show which of the two clears it.
        ProfileNoteTipManager.INSTANCE.getTipEventSubject().onNext(new NoteTipDismissEvent());
        presenter.clearTip();
        assertFalse(ProfileNoteTipManager.INSTANCE.isTipShowing());
    }
}
