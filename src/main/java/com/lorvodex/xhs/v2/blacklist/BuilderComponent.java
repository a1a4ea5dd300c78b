/*
 * Empty BlackListDependency handed to BlackListBuilder when BlackListActivityV2 creates the
 * blacklist router.
 */
package com.lorvodex.xhs.v2.blacklist;

import app.blacklist.BlackListBuilder;

public final class BuilderComponent implements BlackListBuilder.BlackListDependency {
}
