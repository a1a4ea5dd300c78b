/*
 * Declares a bare IOException subtype with no extra state, so callers can tell this failure apart
 * by type alone.
 */
package com.lorvodex.xhs.net.h2c;

import java.io.IOException;

public final class XYOkhttpNoRouteException extends IOException {
}
