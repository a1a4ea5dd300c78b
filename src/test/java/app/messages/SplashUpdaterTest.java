/*
 * Stores two splashes through the ContentResolver, gives SplashUpdater a new set, and polls the
 * stored list until the update, which runs off the test thread, has written it. The result shows
 * the stale splash removed, the splash that stays still holding its shown count, and the new
 * splash at zero.
 */
package app.messages;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.ContentResolver;

import com.lorvodex.deprecatedconfig.model.entities.SplashData;
import com.lorvodex.utils.XYUtilsCenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.core.main.storage.KeyValueStore;

/**
 * J2, splash update: the set the remote configuration delivers replaces the stored one, and a
 * splash that stays keeps the count of times it was shown.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashUpdaterTest {

    @Test
    public void newSetReplacesTheOldAndKeepsShownCounts() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = app;
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
        ContentResolver resolver = app.getContentResolver();
        SplashData.addSplashs(resolver, Arrays.asList(splash("a", 3), splash("old", 1)));

        // The incoming a has times 0, yet its stored count of 3 must survive. old is not in the
        // new set, so it has to go.
        SplashUpdater.updateSplashs(app, Arrays.asList(splash("a", 0), splash("b", 0)));

        List<SplashData> stored = Collections.emptyList();
        // Tries up to 100 times at 50 ms intervals, stopping once two splashes are stored with b
        // second. If it times out, the asserts below show what was stored.
        for (int i = 0; i < 100 && !(stored.size() == 2 && "b".equals(stored.get(1).id)); i++) {
            Thread.sleep(50);
            stored = SplashData.getAllSplashs(resolver);
        }
        assertEquals(2, stored.size());
        assertEquals("a", stored.get(0).id);
        assertEquals(3, stored.get(0).times);
        assertEquals(0, stored.get(1).times);
    }

    /**
     * Sets only id, shown count and an image URL built from the id. Every other field keeps its
     * default.
     */
    private static SplashData splash(String id, int times) {
        SplashData data = new SplashData();
        data.id = id;
        data.times = times;
        data.image = "http://127.0.0.1:1/" + id + ".jpg";
        return data;
    }
}
