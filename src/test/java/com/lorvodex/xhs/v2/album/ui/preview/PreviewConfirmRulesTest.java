/*
 * Checks the preview's confirm button against the picker's minimum video length. Each run caches a
 * one-video selection under a key, opens the preview through the navigator, and clicks confirm. An
 * accepted video shows up as a close-album event caught by the subscribed observer. Both runs
 * share one test and one observer, so the event count proves the first run posted nothing.
 */
package com.lorvodex.xhs.v2.album.ui.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.lorvodex.android.xhscomm.event.Event;
import com.lorvodex.xhs.album.R;
import com.lorvodex.xhs.v2.album.config.SelectWithPreviewConfig;
import com.lorvodex.xhs.v2.album.entities.FileChoosingParams;
import com.lorvodex.xhs.v2.album.entities.ImageBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import album.collect.AlbumNavigator;
import app.main.home.page.album.selection.MediaSelectCache;
import app.main.home.page.album.selection.SelectionModel;
import lib.core.comm.bus.ServiceLocator;
import lib.core.comm.bus.observer.EventObserver;

/**
 * The preview's confirm rule for a single video: one shorter than the picker's minimum (compared in
 * whole seconds) is refused and the preview stays; one long enough is handed to the picker.
 */
@RunWith(RobolectricTestRunner.class)
public class PreviewConfirmRulesTest {
    /**
     * Collects every close-album event published while a test runs, so accepted confirms can be
     * counted.
     */
    private final List<Event> closeEvents = new ArrayList<>();
    /**
     * A method reference turns the list's add into the observer.
     */
    private final EventObserver observer = closeEvents::add;

    @Before
    public void setUp() {
        // Fresco is set up once per process; later tests find it already initialized and skip
        // this.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication(), null, null, false);
        }
        // Subscribed before any preview opens, so no confirm event can be missed.
        ServiceLocator.subscribe("event_name_close_album", observer);
    }

    @After
    public void tearDown() {
        // Unsubscribing keeps this observer from collecting events in later tests.
        ServiceLocator.unsubscribe(observer);
    }

    /**
     * Builds picker settings that allow no images, one video and a 3000 ms minimum, then opens the
     * preview on one video of the given length and presses confirm.
     */
    private ImagePreviewActivity previewVideo(long durationMs) {
        FileChoosingParams params = new FileChoosingParams();
        params.getImage().setMaxCount(0);
        params.getVideo().setMaxCount(1);
        params.getVideo().setMinDuration(3000);
        SelectionModel selection = new SelectionModel();
        selection.setParams(params);
        ImageBean video = new ImageBean();
        video.setMimeType("video/mp4");
        video.setDuration(durationMs);
        video.setPath("/sdcard/v.mp4");
        video.setUri("file:///sdcard/v.mp4");
        // Cached under the same key the config names. A second call replaces the first run's
        // selection under that key.
        MediaSelectCache.INSTANCE.putSelection("preview_rules", selection, new ArrayList<>(Arrays.asList(video)));
        SelectWithPreviewConfig config = new SelectWithPreviewConfig.SelectWithPreviewConfigBuilder("preview_rules", params)
                .withIndex(0).withMultiSelect(false).build();

        // openPreview only starts an intent; the activity is built from the intent the shadow
        // intercepted.
        AlbumNavigator.openPreview(RuntimeEnvironment.getApplication(), config);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ImagePreviewActivity preview = Robolectric.buildActivity(ImagePreviewActivity.class, started).setup().get();
        // Idled before the click so work posted during setup has run.
        shadowOf(Looper.getMainLooper()).idle();
        preview.findViewById(R.id.confirmSend).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return preview;
    }

    @Test
    public void tooShortVideoIsRefusedAndLongEnoughOneIsHandedBack() {
        // 2999 ms is 2 whole seconds, under the 3-second minimum, so it is refused.
        ImagePreviewActivity refused = previewVideo(2999);
        assertTrue(closeEvents.isEmpty());
        assertFalse(refused.isFinishing());

        // 3500 ms is 3 whole seconds, which meets the minimum, so it is accepted.
        ImagePreviewActivity accepted = previewVideo(3500);
        assertEquals(1, closeEvents.size());
        // The accepted video travels in the event's data under "key_image".
        ImageBean handed = closeEvents.get(0).getData().getParcelable("key_image");
        assertEquals(3500, handed.getDuration());
        assertTrue(accepted.isFinishing());
    }
}
