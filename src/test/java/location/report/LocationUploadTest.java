package location.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Application;

import com.lorvodex.utils.XYUtilsCenter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import app.core.main.storage.KeyValueStore;
import app.lbs.model.LocationInfo;
import app.login.model.LoopbackApi;
import server.ApiRequest;
import server.LoopbackServer;

/**
 * J50, location upload: a fix 3 km or more from the last uploaded point is sent with its valid
 * address parts (an "Unknown" part is left out); a later fix nearby in the same time-of-day bucket
 * is not sent again.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadTest {
    private static final String UPLOAD = "api/sns/v1/system_service/uploadlocation";
    private LoopbackServer server;

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void farFixIsUploadedAndANearbyOneInTheSameBucketIsNot() {
        Application app = RuntimeEnvironment.getApplication();
        XYUtilsCenter.application = app;
        KeyValueStore.appContext = app;
        KeyValueStore.useSharedPreferences = true;
        server = LoopbackApi.start();

        new LocationUploadCallback(null).invoke(fix(31.2304, 121.4737));
        ShadowLooper.idleMainLooper();
        ApiRequest sent = server.lastRequest(UPLOAD);
        assertEquals(31.2304f, Float.parseFloat(sent.param("latitude")), 0.0001f);
        assertEquals("Shanghai", sent.param("city"));
        assertFalse(sent.form.containsKey("country"));
        assertEquals(31.2304, LocationManager2.instance.getLastLocation().getLatitude(), 0.0001);

        // about 1 km further: same bucket, under 3 km
        new LocationUploadCallback(null).invoke(fix(31.2394, 121.4737));
        ShadowLooper.idleMainLooper();
        long uploads = server.requests().stream().filter(r -> r.path.contains(UPLOAD)).count();
        assertEquals(1, uploads);
    }

    private static LocationInfo fix(double latitude, double longitude) {
        LocationInfo info = new LocationInfo();
        info.setLatitude(latitude);
        info.setLongtitude(longitude);
        info.city = "Shanghai";
        info.country = "Unknown";
        return info;
    }
}
