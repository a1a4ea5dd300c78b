/*
 * Checks FileChoosingParams validity, the key-based routing of AlbumNavigator.deliverResult, and
 * that a picker opened with params that fail validity ignores a close event. It reuses the
 * Recorder from AlbumNavigatorJobTest and writes into the shared static resultCallbacks map.
 */
package album.collect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.xhs.v2.album.entities.FileChoosingParams;
import com.lorvodex.xhs.v2.album.entities.ImageBean;
import com.lorvodex.xhs.v2.album.ui.choose.XhsAlbumActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

import lib.core.comm.bus.ServiceLocator;

/**
 * The rules the picker's results rest on: which choosing params are valid, how errors are
 * delivered, and that a picker opened with invalid params hands nothing back.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumResultRulesTest {

    @Test
    public void paramsNeedSomethingSelectableAndAVideoRange() {
        FileChoosingParams params = new FileChoosingParams();
        // Defaults are valid. The steps below show that an image limit of 0 alone is invalid, that
        // a negative image limit is invalid even when 3 videos may be chosen, and that 0 images
        // with 3 videos is valid.
        assertTrue(params.valid());
        params.getImage().setMaxCount(0);
        assertFalse(params.valid());
        params.getImage().setMaxCount(-1);
        params.getVideo().setMaxCount(3);
        assertFalse(params.valid());
        params.getImage().setMaxCount(0);
        assertTrue(params.valid());
        assertTrue(params.getVideo().valid());
        // A minimum of 5000 over a maximum of 3000 ms makes both the video part and the whole
        // params invalid. After the range is fixed, a video limit of 0 still makes the video part
        // invalid.
        params.getVideo().setMinDuration(5000);
        params.getVideo().setMaxDuration(3000);
        assertFalse(params.valid());
        assertFalse(params.getVideo().valid());
        params.getVideo().setMaxDuration(60000);
        params.getVideo().setMaxCount(0);
        assertFalse(params.getVideo().valid());
    }

    @Test
    public void errorsReachTheCallerAtOnceAndUnknownKeysNobody() {
        AlbumNavigatorJobTest.Recorder recorder = new AlbumNavigatorJobTest.Recorder();
        AlbumNavigator.resultCallbacks.put("album_callback_err", recorder);
        // A key with no registered callback delivers to nobody, so the recorder stays at 0 calls.
        AlbumNavigator.INSTANCE.deliverResult(CallResult.SUCCESS, "album_callback_other", new ArrayList<ImageBean>());
        assertEquals(0, recorder.calls);
        // An error is delivered with no images, and the recorder sees the null list as it was
        // passed.
        AlbumNavigator.INSTANCE.deliverResult(CallResult.ERROR, "album_callback_err", null);
        assertEquals(1, recorder.calls);
        assertEquals(CallResult.ERROR, recorder.result);
        assertNull(recorder.images);
    }

    @Test
    public void pickerWithInvalidParamsHandsNothingBack() throws Exception {
        AlbumNavigatorJobTest.Recorder recorder = new AlbumNavigatorJobTest.Recorder();
        FileChoosingParams nothingToPick = new FileChoosingParams();
        nothingToPick.getImage().setMaxCount(0);
        // The picker is opened from the application context, so the started intent is read from
        // the application's shadow.
        AlbumNavigator.openFileChooser(RuntimeEnvironment.getApplication(), nothingToPick, recorder);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        XhsAlbumActivity album = Robolectric.buildActivity(XhsAlbumActivity.class, started).setup().get();

        Bundle data = new Bundle();
        ImageBean image = new ImageBean();
        image.setUri("file:///sdcard/a.jpg");
        data.putParcelable("key_image", image);
        ServiceLocator.post(new Event("event_name_close_album", data));
        // One idle of the main looper lets the posted close event be handled before the checks.
        // Nothing must be delivered, and the picker must stay open.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(0, recorder.calls);
        assertFalse(album.isFinishing());
    }
}
