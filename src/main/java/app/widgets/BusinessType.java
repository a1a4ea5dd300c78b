/*
 * Lists the business kinds that HeaderedImageRequest.buildParams can record.
 */
package app.widgets;

public enum BusinessType {
    DEFULT,
    RN,
    NOTE, FEED
}
