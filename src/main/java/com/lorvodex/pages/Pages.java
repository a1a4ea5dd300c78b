/*
 * Holds only a static helper: buildUrl keeps the base link's own query and appends each non-null
 * pair, encoded, in argument order.
 */
package com.lorvodex.pages;

import android.net.Uri;

import kotlin.Pair;

/**
 * Builds page links: the base link with the given query parameters (null values left out).
 */
public final class Pages {

    private Pages() {
    }

    @SafeVarargs
    public static String buildUrl(String baseUrl, Pair<String, ?>... params) {
        Uri.Builder builder = Uri.parse(baseUrl).buildUpon();
        for (Pair<String, ?> param : params) {
            if (param.getSecond() != null) {
                builder.appendQueryParameter(param.getFirst(), String.valueOf(param.getSecond()));
            }
        }
        return builder.build().toString();
    }
}
