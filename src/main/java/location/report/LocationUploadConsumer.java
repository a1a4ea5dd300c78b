/*
 * Runs on the main thread after a successful location upload and records it. It stores the current
 * time and the uploaded point as JSON and updates LocationManager2's in-memory last point. It also
 * saves the server's upload time in app settings.
 */
package location.report;

import app.image.util.HomeUtils;
import app.report.tag.UploadInfo;
import app.settings.AppSettings;

import com.google.gson.GsonBuilder;

import io.reactivex.functions.Consumer;

public final class LocationUploadConsumer<T> implements Consumer<UploadInfo> {
    public final void accept(UploadInfo t) {
        // Overwrites the timestamp that uploadLocation2 wrote before sending with the time the
        // response arrived.
        LocationManager2.instance.getKvStore().putLong("lastupdate_timemillions", System.currentTimeMillis());
        LocationManager2.instance.getKvStore().putString("lastupload_location", (new GsonBuilder()).create().toJson(new LocationManager2.LocationPoint(latitude, longitude)).toString());
        // Updates the shared point in place, so the next shouldUpload measures distance from this
        // upload without reading the store.
        LocationManager2.instance.getLastLocation().setLatitude(latitude);
        LocationManager2.instance.getLastLocation().setLongitude(longitude);
        AppSettings.setLastUploadLocationTime(HomeUtils.parseLongSafe(t.uploadTime));
    }

    final double latitude;
    final double longitude;

    public LocationUploadConsumer(double latitude, double longitude) {

        this.latitude = latitude;
        this.longitude = longitude;
    }
}
