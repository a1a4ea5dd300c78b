/*
 * Runs one album's media query on the activity's LoaderManager and passes the results to a
 * listener. bind must come first: it stores the activity and the listener and takes the activity's
 * LoaderManager. loadAlbum then records the album and starts or restarts loader 2, and the
 * LoaderManager calls back onCreateLoader, which reads the stored activity, album and videoMode. A
 * finished cursor goes to onCursorLoaded and a reset goes to onLoadReset. release destroys the
 * loader and drops the manager, so later loadAlbum calls only store the album.
 */
package com.lorvodex.xhs.v2.album.model;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.lorvodex.xhs.v2.album.entities.AlbumBean;
import com.lorvodex.xhs.v2.album.loader.AlbumMediaLoader;

import app.main.home.page.album.selection.listener.AlbumCursorListener;
import app.main.home.page.album.selection.tag.SelectionTag;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the media rows of one album through LoaderManager and hands each cursor to the bound
 * listener.
 */
public final class AlbumMediaLoaderModel implements LoaderManager.LoaderCallbacks<Cursor>, SelectionTag {
    public FragmentActivity activity;
    public AlbumCursorListener cursorListener;
    public LoaderManager loaderManager;
    public AlbumBean album;
    /**
     * Fixed id of the one loader this model owns; loadAlbum and release both use it, so they
     * always act on the same loader.
     */
    public final int loaderId = 2;
    /**
     * True limits the media to images.
     */
    public boolean videoMode;

    /**
     * Read only inside onCreateLoader, so a change takes effect on the next loadAlbum, which
     * always creates or restarts the loader.
     */
    public void setVideoMode(boolean videoMode) {
        this.videoMode = videoMode;
    }

    public void bind(FragmentActivity fragmentActivity, AlbumCursorListener cursorListener) {
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "fragmentActivity");
        Intrinsics.checkParameterIsNotNull(cursorListener, "cursorListener");
        this.activity = fragmentActivity;
        this.cursorListener = cursorListener;
        // The manager belongs to the activity passed here, so the loader follows that activity's
        // lifecycle.
        this.loaderManager = LoaderManager.getInstance(fragmentActivity);
    }

    /**
     * Queries the given album; a running query for another album is replaced. Does nothing before
     * bind or after release.
     */
    public void loadAlbum(AlbumBean album) {
        Intrinsics.checkParameterIsNotNull(album, "album");
        // Stored before the null check because onCreateLoader reads this field, not the argument,
        // when the loader is built.
        this.album = album;
        LoaderManager manager = this.loaderManager;
        if (manager == null) {
            return;
        }
        // initLoader only on the first call. Later calls use restartLoader because initLoader on
        // an existing id would keep the old loader and its old album.
        if (manager.getLoader(this.loaderId) == null) {
            manager.initLoader(this.loaderId, new Bundle(), this);
        } else {
            manager.restartLoader(this.loaderId, new Bundle(), this);
        }
    }

    public void release() {
        LoaderManager manager = this.loaderManager;
        if (manager != null) {
            manager.destroyLoader(this.loaderId);
        }
        this.loaderManager = null;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        FragmentActivity fragmentActivity = this.activity;
        AlbumBean current = this.album;
        // Reached when the LoaderManager asks for a loader before both bind and loadAlbum have set
        // these fields.
        if (fragmentActivity == null || current == null) {
            throw new NullPointerException("AlbumMediaLoaderModel.onCreateLoader context or album is null");
        }
        // 1 asks for images only, 0 for images and videos.
        return AlbumMediaLoader.Companion.create(fragmentActivity, current, this.videoMode ? 1 : 0);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        AlbumCursorListener listener = this.cursorListener;
        // A null cursor is dropped, so the listener only gets cursors that exist.
        if (listener != null && cursor != null) {
            listener.onCursorLoaded(cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        AlbumCursorListener listener = this.cursorListener;
        if (listener != null) {
            listener.onLoadReset();
        }
    }
}
