/*
 * Runs a cursor loader for the video album through the activity's LoaderManager and forwards its
 * results to an AlbumLoadListener, passing this object as the selection tag. Call bind first to
 * store the activity, the listener and the manager. startLoader then creates the loader under the
 * fixed id, or restarts it if it already exists. Loader callbacks run onLoadFinished or
 * onLoaderReset. release destroys the loader and drops the manager, so later startLoader calls do
 * nothing until bind runs again.
 */
package com.lorvodex.xhs.v2.album.model;

import android.database.Cursor;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.lorvodex.xhs.v2.album.loader.VideoAlbumLoader;

import kotlin.jvm.internal.Intrinsics;

import app.main.home.page.album.selection.listener.AlbumLoadListener;
import app.main.home.page.album.selection.tag.SelectionTag;

public final class VideoAlbumLoaderModel implements LoaderManager.LoaderCallbacks<Cursor>, SelectionTag {
    public FragmentActivity activity;
    public AlbumLoadListener albumCallbacks;
    public LoaderManager loaderManager;
    /**
     * The same id 1 is used for every get, init, restart and destroy call, so it must not clash
     * with another loader in the same activity's LoaderManager.
     */
    public final int loaderId = 1;

    /**
     * With no manager (bind not yet called, or release already called), this returns without
     * loading. Otherwise it calls initLoader the first time, which builds the loader through
     * onCreateLoader, and restartLoader on later calls, which replaces the old loader so each call
     * reloads.
     */
    public void startLoader() {
        LoaderManager manager = this.loaderManager;
        Loader<Cursor> loader = null;
        if (manager != null) {
            loader = manager.getLoader(this.loaderId);
        }
        if (loader == null) {
            LoaderManager initManager = this.loaderManager;
            if (initManager == null) {
                return;
            }

            initManager.initLoader(this.loaderId, new Bundle(), this);
            return;
        }
        LoaderManager restartManager = this.loaderManager;
        if (restartManager == null) {
            return;
        }

        restartManager.restartLoader(this.loaderId, new Bundle(), this);
    }

    /**
     * The manager comes from the activity, not from a fragment, and onCreateLoader later uses the
     * stored activity as its context.
     */
    public void bind(FragmentActivity fragmentActivity, AlbumLoadListener albumCallbacks) {
        Intrinsics.checkParameterIsNotNull(fragmentActivity, "fragmentActivity");
        Intrinsics.checkParameterIsNotNull(albumCallbacks, "albumCallbacks");
        this.activity = fragmentActivity;
        this.albumCallbacks = albumCallbacks;
        this.loaderManager = LoaderManager.getInstance(fragmentActivity);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        Intrinsics.checkParameterIsNotNull(loader, "loader");
        Intrinsics.checkParameterIsNotNull(cursor, "data");
        AlbumLoadListener callbacks = this.albumCallbacks;
        if (callbacks != null) {
            callbacks.onLoadFinished(this, cursor);
        }
    }

    /**
     * Only the manager reference is cleared, so the activity and listener stay referenced after
     * release.
     */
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
        if (fragmentActivity == null) {
            throw new NullPointerException("AlbumCollection.onCreateLoader context 不能为空");
        }
        return VideoAlbumLoader.Companion.create(fragmentActivity);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        Intrinsics.checkParameterIsNotNull(loader, "loader");
        AlbumLoadListener callbacks = this.albumCallbacks;
        if (callbacks != null) {
            callbacks.onLoadStarted(this);
        }
    }
}
