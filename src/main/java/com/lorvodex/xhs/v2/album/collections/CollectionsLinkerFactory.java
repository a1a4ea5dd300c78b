/*
 * Empty CollectionsDependency implementation that CollectionsActivity hands to CollectionsBuilder.
 */
package com.lorvodex.xhs.v2.album.collections;

import app.album.collections.CollectionsBuilder;

public final class CollectionsLinkerFactory implements CollectionsBuilder.CollectionsDependency {
}
