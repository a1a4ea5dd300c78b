/*
 * Call order matters. bind stores the activity, the listener and the activity's LoaderManager.
 * startLoader runs or reruns the query under loader id 0. release destroys that loader and drops
 * the manager. LoaderManager then calls back: onCreateLoader builds an AlbumLoader with the
 * current videoMode, onLoadFinished forwards each non-null cursor, and onLoaderReset tells the
 * listener a load is starting.
 */
package com.lorvodex.xhs.v2.album.model;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.lorvodex.xhs.v2.album.loader.AlbumLoader;

import app.main.home.page.album.selection.listener.AlbumLoadListener;
import app.main.home.page.album.selection.tag.SelectionTag;
import kotlin.jvm.internal.Intrinsics;

/**
 * Loads the album (bucket) cursor through LoaderManager and passes results to the bound listener,
 * with this instance as the selection tag.
 */
public final class AlbumLoaderModel implements LoaderManager.LoaderCallbacks<Cursor>, SelectionTag {
    public FragmentActivity activity;
    public AlbumLoadListener albumCallbacks;
    public LoaderManager loaderManager;
    /**
     * Each instance has one loader, and every call uses this id.
     */
    public final int loaderId = 0;
    /**
     * True limits the albums to images.
     */
    public boolean videoMode;

    public void setVideoMode(boolean videoMode) {
        this.videoMode = videoMode;
    }

    public void bind(FragmentActivity fragmentActivity, AlbumLoadListener albumCallbacks) {
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "fragmentActivity");
        Intrinsics.checkParameterIsNotNull(albumCallbacks, "albumCallbacks");
        this.activity = fragmentActivity;
        this.albumCallbacks = albumCallbacks;
        this.loaderManager = LoaderManager.getInstance(fragmentActivity);
    }

    /**
     * Does nothing before bind or after release. An existing loader is restarted so that a fresh
     * query runs.
     */
    public void startLoader() {
        LoaderManager manager = this.loaderManager;
        if (manager == null) {
            return;
        }
        if (manager.getLoader(this.loaderId) == null) {
            manager.initLoader(this.loaderId, new Bundle(), this);
        } else {
            // restartLoader builds a new loader through onCreateLoader. A videoMode changed since
            // the last load therefore takes effect only after startLoader runs again.
            manager.restartLoader(this.loaderId, new Bundle(), this);
        }
    }

    public void release() {
        LoaderManager manager = this.loaderManager;
        if (manager != null) {
            manager.destroyLoader(this.loaderId);
        }
        // The activity and listener stay set; only a later bind makes startLoader work again.
        this.loaderManager = null;
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        FragmentActivity fragmentActivity = this.activity;
        if (fragmentActivity == null) {
            throw new NullPointerException("AlbumLoaderModel.onCreateLoader context is null");
        }
        return AlbumLoader.Companion.create(fragmentActivity, this.videoMode);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        AlbumLoadListener callbacks = this.albumCallbacks;
        // A null cursor is dropped, so the listener only ever receives real cursors.
        if (callbacks != null && cursor != null) {
            callbacks.onLoadFinished(this, cursor);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        AlbumLoadListener callbacks = this.albumCallbacks;
        if (callbacks != null) {
            // A reset is passed on as onLoadStarted; the listener receives no separate reset call.
            callbacks.onLoadStarted(this);
        }
    }
}
