/*
 * Satisfies StoreBuilder.StoreDependency with an empty class that StoreNewActivity hands to
 * StoreBuilder.
 */
package com.lorvodex.xhs.v2.storenew;

import app.store.StoreBuilder;

public final class StoreNewBuilderCallbacks implements StoreBuilder.StoreDependency {
}
