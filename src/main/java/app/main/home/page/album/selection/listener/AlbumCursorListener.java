/*
 * Declares two callbacks for a cursor-based album load: one receives the loaded Cursor, the other
 * signals a reset.
 */
package app.main.home.page.album.selection.listener;

import android.database.Cursor;

import androidx.annotation.NonNull;

public interface AlbumCursorListener {

    /**
     * Cursor加载完成
     */
    void onCursorLoaded(@NonNull Cursor cursor);

    /**
     * 重置
     */
    void onLoadReset();
}
