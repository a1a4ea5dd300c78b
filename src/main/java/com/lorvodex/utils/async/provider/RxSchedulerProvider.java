/*
 * Uses content provider creation as a startup hook: when the platform creates the provider, before
 * Application.onCreate, onCreate calls ThreadManager.configureRxPriorities. It serves no data:
 * query, insert and getType return null, and delete and update report zero rows.
 */
package com.lorvodex.utils.async.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import app.push.dispatch.ThreadManager;

public final class RxSchedulerProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        ThreadManager.configureRxPriorities();

        return true;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
