/*
 * Declares start and finish callbacks for an album load, each given the load's SelectionTag;
 * finish also receives the result Cursor.
 */
package app.main.home.page.album.selection.listener;

import android.database.Cursor;

import app.main.home.page.album.selection.tag.SelectionTag;

/**
 * 描述：相册加载监听
 */
public interface AlbumLoadListener {

    void onLoadFinished(SelectionTag tag, Cursor data);

    void onLoadStarted(SelectionTag tag);
}
