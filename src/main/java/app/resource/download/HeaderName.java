/*
 * Maps each constant to its HTTP header name, which is stored in mFlag and returned unchanged by
 * value().
 */
package app.resource.download;

public enum HeaderName {
    CacheControl("Cache-Control"),
    LastModified("Last-Modified"),
    ETag("ETag"),
    Expires("Expires"),
    ContentType("Content-Type");

    public final String mFlag;

    HeaderName(String flag){
        this.mFlag = flag;
    }

    public final String value(){
        return this.mFlag;
    }
}
