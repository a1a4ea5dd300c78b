/*
 * Runs the location upload against a loopback server in two ways. First, the full home page runs
 * with permission granted and GPS enabled, and a simulated fix must end in an upload request.
 * Second, LocationUploadCallback is fed directly: a far fix is uploaded with its city but without
 * the Unknown country, and a nearby second fix is not uploaded. tearDown destroys the home
 * activity when one was built and stops the server each test started. Waits go through
 * LoopbackPhone.awaitMain with a condition.
 */
package location.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;

import com.lorvodex.android.xhscomm.router.Routers;
import com.lorvodex.utils.XYUtilsCenter;
import com.lorvodex.xhs.LoopbackPhone;
import com.lorvodex.xhs.ShadowMMKV;
import com.lorvodex.xhs.ShadowSQLiteGlobal;
import com.lorvodex.xhs.ShadowSoLoader2;
import com.lorvodex.xhs.app.XhsApplication;
import com.lorvodex.xhs.index.v2.IndexActivityV2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import app.lbs.LbsManager;
import app.lbs.model.LocationInfo;
import server.ApiRequest;
import server.LoopbackServer;

/**
 * J50, location upload: the home page's location request goes through the location upload, so
 * its first fix reaches the server; a fix 3 km or more from the last uploaded point is sent with
 * its valid address parts (an "Unknown" part is left out), and a later fix nearby in the same
 * time-of-day bucket is not sent again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = XhsApplication.class, shadows = {ShadowMMKV.class, ShadowSQLiteGlobal.class, ShadowSoLoader2.class},
        instrumentedPackages = {"com.tencent.mmkv", "com.tencent.wcdb", "soloader"})
public class LocationUploadTest {
    // The upload path, used both by lastRequest and as a substring when counting recorded
    // requests.
    private static final String UPLOAD = "api/sns/v1/system_service/uploadlocation";
    private LoopbackServer server;
    private ActivityController<IndexActivityV2> index;

    @After
    public void tearDown() {
        // Only the first test builds the home activity.
        if (index != null) {
            index.pause().stop().destroy();
        }
        server.stop();
    }

    @Test
    public void theHomePagesFixIsUploaded() {
        Application app = RuntimeEnvironment.getApplication();
        // a new process: the page tracker and the location service follow this Application
        XYUtilsCenter.application = null;
        XYUtilsCenter.setApplication(app);
        ReflectionHelpers.setStaticField(LbsManager.class, "instance", null);
        // the phone: location permitted and switched on
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Enables the GPS provider on the shadow location manager, matching the provider of the
        // simulated fix below.
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        server = LoopbackPhone.start();

        // The route only records a started intent; building the activity from it starts the home
        // page, whose location request must produce the upload.
        assertTrue(Routers.build("xhsdiscover://index").open(app));
        Intent home = shadowOf(app).getNextStartedActivity();
        index = Robolectric.buildActivity(IndexActivityV2.class, home).setup();
        Location fix = new Location(android.location.LocationManager.GPS_PROVIDER);
        fix.setLatitude(39.9042);
        fix.setLongitude(116.4074);
        fix.setTime(System.currentTimeMillis());
        // The fix is simulated again on every poll until the upload appears, so a listener
        // registered after the first attempt still receives one.
        assertTrue(LoopbackPhone.awaitMain(() -> {
            shadowOf(locations).simulateLocation(fix);
            return server.lastRequest(UPLOAD) != null;
        }));
        // The latitude travels as text and is compared as a float within 0.0001.
        assertEquals(39.9042f, Float.parseFloat(server.lastRequest(UPLOAD).param("latitude")), 0.0001f);
    }

    @Test
    public void farFixIsUploadedAndANearbyOneInTheSameBucketIsNot() {
        server = LoopbackPhone.start();

        // Invokes the callback directly with a LocationInfo, bypassing the home page and the
        // location service.
        new LocationUploadCallback(null).invoke(fix(31.2304, 121.4737));
        assertTrue(LoopbackPhone.awaitMain(() -> server.lastRequest(UPLOAD) != null));
        ApiRequest sent = server.lastRequest(UPLOAD);
        assertEquals(31.2304f, Float.parseFloat(sent.param("latitude")), 0.0001f);
        assertEquals("Shanghai", sent.param("city"));
        // country was set to Unknown in fix(), and it is absent from the form.
        assertFalse(sent.form.containsKey("country"));
        // Waits until LocationManager2 holds the uploaded point, so the second fix is measured
        // from it and not from an empty last location.
        assertTrue(LoopbackPhone.awaitMain(() -> Math.abs(LocationManager2.instance.getLastLocation().getLatitude() - 31.2304) < 0.0001));

        // about 1 km further: same bucket, under 3 km
        new LocationUploadCallback(null).invoke(fix(31.2394, 121.4737));
        // Nothing is expected to happen, so instead of a real condition the test waits a fixed 500
        // ms on the main thread before counting.
        long end = System.currentTimeMillis() + 500;
        LoopbackPhone.awaitMain(() -> System.currentTimeMillis() > end);
        // Counts every recorded request to the upload path; exactly one means the nearby fix was
        // dropped.
        long uploads = server.requests().stream().filter(r -> r.path.contains(UPLOAD)).count();
        assertEquals(1, uploads);
    }

    private static LocationInfo fix(double latitude, double longitude) {
        LocationInfo info = new LocationInfo();
        info.setLatitude(latitude);
        info.setLongtitude(longitude);
        // city and country are set as public fields; Unknown marks the part the upload must leave
        // out.
        info.city = "Shanghai";
        info.country = "Unknown";
        return info;
    }
}
