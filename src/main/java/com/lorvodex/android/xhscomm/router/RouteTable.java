/*
 * Routers instantiates it once by reflection and reads its pattern-to-route map in insertion
 * order; a repeated key keeps its first position, and null routes are skipped.
 */
package com.lorvodex.android.xhscomm.router;

import java.util.Map;

/**
 * The app's table of link patterns. A pattern is {@code scheme://host/segment/...}; a segment
 * {@code {name}} takes that part of the link into the bundle under the name, {@code *} (also as
 * the host) matches any one part, and a last {@code **} matches whatever remains. Patterns are
 * tried in the order the table puts them.
 */
public interface RouteTable {
    void loadInto(Map<String, Route> routes);
}
