/*
 * Collects request parameters as name-to-supplier pairs in one insertion-ordered map. String
 * setters wrap a fixed value, and supplier setters keep the supplier, so it is asked each time the
 * value is read. Each setter writes one fixed name, so calling it again replaces the earlier
 * entry.
 */
package app.commonparams;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * The common parameters of the SDKs' requests, gathered by name: fixed values and suppliers
 * asked when a request is made.
 */
public final class CommonParamsBuilder {

    /**
     * LinkedHashMap keeps the order in which names were first set, and replacing a name keeps its
     * place.
     */
    private final Map<String, Function0<String>> params = new LinkedHashMap<>();

    private void put(String name, Function0<String> supplier) {
        params.put(name, supplier);
    }

    private void put(String name, String value) {
        // A null value becomes "", and the supplier built here always returns that same text.
        final String fixed = value == null ? "" : value;
        params.put(name, () -> fixed);
    }

    public void setSdkVersion(Function0<String> supplier) {
        put("sdk_version", supplier);
    }

    public void setSessionId(Function0<String> supplier) {
        put("sid", supplier);
    }

    public void setDeviceId(String value) {
        put("deviceId", value);
    }

    public void setUserId(Function0<String> supplier) {
        put("user_id", supplier);
    }

    /**
     * Writes "device_id", a different name from setDeviceId's "deviceId", so both entries can be
     * present at once.
     */
    public void setDeviceIdSupplier(Function0<String> supplier) {
        put("device_id", supplier);
    }

    public void setChannel(String value) {
        put("channel", value);
    }

    public void setDeviceModel(String value) {
        put("device_model", value);
    }

    public void setAppVersion(String value) {
        put("versionName", value);
    }

    public void setPlatform(String value) {
        put("platform", value);
    }

    public void setFingerprint(String value) {
        put("device_fingerprint", value);
    }

    public void setTheme(Function0<String> supplier) {
        put("theme", supplier);
    }

    public void setFlagsSupplier(Function0<String> supplier) {
        put("identifier_flag", supplier);
    }

    /** The parameters as gathered, by name. */
    public Map<String, Function0<String>> getParams() {
        // Returns the live map, not a copy, so later setters show through and callers can change
        // it.
        return params;
    }
}
