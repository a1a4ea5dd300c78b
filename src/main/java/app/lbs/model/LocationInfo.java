/*
 * A mutable holder for one location fix, filled by field writes or setters and read through the
 * getters. The address fields start as empty strings, and their getters turn a null written
 * straight into a field back into "", so readers never get null. toString gives a short form with
 * the coordinates, city and time.
 */
package app.lbs.model;

/**
 * One location fix: coordinates (WGS-84), altitude in metres, speed in m/s, accuracy in metres,
 * the time of the fix (ms since the epoch), and the address it resolves to where that is known
 * ("" otherwise). The field name longtitude is the one the app uses throughout.
 */
public class LocationInfo {

    public double latitude;
    public double longtitude;
    public double altitude;
    public float speed;
    public float accuracy;
    public long time;
    public String country = "";
    public String province = "";
    public String city = "";
    public String district = "";
    public String town = "";
    public String village = "";
    public String street = "";
    /** The postal code of the address. */
    public String code = "";

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongtitude() {
        return longtitude;
    }

    public void setLongtitude(double longtitude) {
        this.longtitude = longtitude;
    }

    public double getAltitude() {
        return altitude;
    }

    public float getSpeed() {
        return speed;
    }

    public float getAccuracy() {
        return accuracy;
    }

    public long getTime() {
        return time;
    }

    public String getCountry() {
        // The null check is needed because the fields are public and outside code can assign null
        // directly; after city = null, getCity() still returns "".
        return country == null ? "" : country;
    }

    public String getProvince() {
        return province == null ? "" : province;
    }

    public String getCity() {
        return city == null ? "" : city;
    }

    public String getDistrict() {
        return district == null ? "" : district;
    }

    public String getTown() {
        return town == null ? "" : town;
    }

    public String getVillage() {
        return village == null ? "" : village;
    }

    public String getStreet() {
        return street == null ? "" : street;
    }

    public String getCode() {
        return code == null ? "" : code;
    }

    @Override
    public String toString() {
        // Only lat, lon, city and time appear here. city is the raw field, so a null city prints
        // as "null", unlike getCity().
        return "LocationInfo(lat=" + latitude + ", lon=" + longtitude + ", city=" + city + ", time=" + time + ")";
    }
}
