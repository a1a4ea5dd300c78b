/*
 * A predicate that decides whether a given OkHttp request matches.
 */
package net.sydavik;

import okhttp3.Request;

public interface RequestFilter {
    boolean matches(Request request);
}
