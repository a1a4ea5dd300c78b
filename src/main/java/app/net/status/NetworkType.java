/*
 * MOBILE stands for a cell network whose generation NetworkTypeResolver does not recognize.
 */
package app.net.status;

/** The kind of network the device uses. */
public enum NetworkType {
    NONE, WIFI, MOBILE_2G, MOBILE_3G, MOBILE_4G, MOBILE_5G, MOBILE, OTHER
}
