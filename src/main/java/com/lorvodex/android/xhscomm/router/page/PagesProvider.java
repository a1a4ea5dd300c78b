/*
 * Supplies every link-to-page-class pair of the registry in one call.
 */
package com.lorvodex.android.xhscomm.router.page;

import android.util.Pair;

import java.util.List;

/**
 * The pages of the page registry: each link with its page class.
 */
public interface PagesProvider {

    List<Pair<String, Class<? extends Page>>> getAllPages();
}
