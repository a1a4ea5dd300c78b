/*
 * Flattens an OkHttp HttpUrl into Gson-serializable fields, so a RequestInfo can be logged or
 * serialized without the OkHttp type. A null argument leaves every field at its default: empty
 * strings, port -1 and empty collections.
 */
package net.mivetra;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.LinkedList;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.HttpUrl;

public final class UrlInfo {
    @SerializedName("url")
    public String url = "";
    @SerializedName("schema")
    public String schema = "";
    @SerializedName("username")
    public String username = "";
    @SerializedName("password")
    public String password = "";
    @SerializedName("host")
    public String host = "";
    /**
     * -1 only when no URL was given; otherwise HttpUrl supplies an explicit port or the scheme's
     * default port.
     */
    @SerializedName("port")
    public int port = -1;
    @SerializedName("pathSegments")
    public final LinkedList<String> pathSegments = new LinkedList<>();
    /**
     * Keyed by parameter name, so when a name repeats the last value wins; for example ?a=1&a=2
     * stores a=2.
     */
    @SerializedName("query")
    public final HashMap<String, String> query = new HashMap<>();

    public UrlInfo(HttpUrl httpUrl) {
        if (httpUrl != null) {
            // Full URL text, produced by converting to java.net.URL.
            String urlString = httpUrl.url().toString();
            Intrinsics.checkExpressionValueIsNotNull((Object) urlString, "httpUrl.url().toString()");
            this.url = urlString;
            String scheme = httpUrl.scheme();
            String empty = "";
            if (scheme == null) {
                scheme = empty;
            }
            this.schema = scheme;
            String username = httpUrl.username();
            if (username == null) {
                username = empty;
            }
            this.username = username;
            String password = httpUrl.password();
            if (password == null) {
                password = empty;
            }
            this.password = password;
            String host = httpUrl.host();
            if (host == null) {
                host = empty;
            }
            this.host = host;
            this.port = httpUrl.port();
            this.pathSegments.addAll(httpUrl.pathSegments());
            int querySize = httpUrl.querySize();
            if (querySize > 0) {
                for (int i = 0; i < querySize; i++) {
                    String queryParameterValue = httpUrl.queryParameterValue(i);
                    // A parameter written without = has a null value and is stored as an empty
                    // string.
                    if (queryParameterValue == null) {
                        queryParameterValue = empty;
                    }
                    HashMap<String, String> queryMap = this.query;
                    String queryParameterName = httpUrl.queryParameterName(i);
                    Intrinsics.checkExpressionValueIsNotNull((Object) queryParameterName, "httpUrl.queryParameterName(index)");
                    queryMap.put(queryParameterName, queryParameterValue);
                }
            }
        }
    }

    public final String getUrl() {
        return this.url;
    }
}
