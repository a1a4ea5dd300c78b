/*
 * Dependency handed to AlbumBuilder; it adds no members of its own.
 */
package com.lorvodex.xhs.v2.album;

import album.collect.AlbumBuilder;

public final class AlbumLinkerCallback implements AlbumBuilder.AlbumDependency {
    public AlbumLinkerCallback() {
    }
}
