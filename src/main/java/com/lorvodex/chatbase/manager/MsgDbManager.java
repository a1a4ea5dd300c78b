/*
 * One SQLite store opened through AndroidX SupportSQLiteOpenHelper holds three tables. msg_header
 * is keyed by user id, msg_summary by summary type, and club by club id, with a position column
 * that keeps list order. Every write is an insert with CONFLICT_REPLACE, so saving a row whose key
 * already exists overwrites it. The singleton is created lazily with double-checked locking on a
 * volatile field, and release() clears that field so the next lookup builds a new helper.
 */
package com.lorvodex.chatbase.manager;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory;

import com.lorvodex.chatbase.bean.ClubBean;
import com.lorvodex.chatbase.db.entity.MsgHeader;
import com.lorvodex.entities.MessageSummary;
import com.lorvodex.utils.XYUtilsCenter;

import java.util.List;

/**
 * The chat message store of the process: the unread counts of each user's message entries, the
 * customer-service and notification summaries, and the clubs the user belongs to. It is opened on
 * first use with the application context; until an application exists there is no store and
 * {@link #getInstances()} gives null, which every caller checks.
 */
public final class MsgDbManager {

    /**
     * Changing DB_NAME points the store at a different file. Raising DB_VERSION runs onUpgrade,
     * whose empty body leaves existing tables as they are.
     */
    public static final String DB_NAME = "msg_store.db";
    public static final int DB_VERSION = 1;

    public static final Companion Companion = new Companion();

    /**
     * Volatile so the unlocked first read in getInstances sees a fully built manager published by
     * another thread.
     */
    private static volatile MsgDbManager instance;

    private final SupportSQLiteOpenHelper helper;
    /**
     * Set by release() and never cleared, so isDbOpen keeps reporting false for a released
     * manager.
     */
    private boolean released;

    private MsgDbManager(Context context, String name) {
        // Building the helper does not open the file; that first happens in getWritableDatabase,
        // reached through db() or isDbOpen.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration
                .builder(context)
                .name(name)
                .callback(new SupportSQLiteOpenHelper.Callback(DB_VERSION) {
                    @Override
                    public void onCreate(SupportSQLiteDatabase db) {
                        // IF NOT EXISTS keeps these statements harmless when a table already
                        // exists. like is quoted with backticks because LIKE is an SQL keyword,
                        // and every query here quotes it the same way.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `msg_header` (`id` TEXT PRIMARY KEY NOT NULL, `fans` INTEGER NOT NULL, `comment` INTEGER NOT NULL, `like` INTEGER NOT NULL)");
                        // One row per type string. time and unread_count are NOT NULL, and
                        // saveSummary always fills them from primitives.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `msg_summary` (`type` TEXT PRIMARY KEY NOT NULL, `title` TEXT, `desc` TEXT, `image` TEXT, `link` TEXT, `time` INTEGER NOT NULL, `unread_count` INTEGER NOT NULL)");
                        // position holds each club's index in the list given to saveClubs; no
                        // other column records order.
                        db.execSQL("CREATE TABLE IF NOT EXISTS `club` (`id` TEXT PRIMARY KEY NOT NULL, `name` TEXT, `image` TEXT, `link` TEXT, `position` INTEGER NOT NULL)");
                    }

                    @Override
                    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
                    }
                })
                .build();
        this.helper = new FrameworkSQLiteOpenHelperFactory().create(configuration);
    }

    /**
     * The store, opened on the first call once the application is set; null before that.
     */
    public static MsgDbManager getInstances() {
        // Fast path: once the store exists it is returned without taking the lock.
        MsgDbManager current = instance;
        if (current != null) {
            return current;
        }
        // Without an application nothing is created and nothing is cached, so a later call can
        // still open the store.
        Context context = XYUtilsCenter.getApplication();
        if (context == null) {
            return null;
        }
        synchronized (MsgDbManager.class) {
            // Checked again under the lock, because another thread may have created the store
            // between the first read and entering this block.
            if (instance == null) {
                instance = new MsgDbManager(context, DB_NAME);
            }
            return instance;
        }
    }

    /**
     * Alias of getInstances() with the same null rule.
     */
    public static MsgDbManager getInstance() {
        return getInstances();
    }

    /**
     * Kotlin-style access, {@code MsgDbManager.Companion.getInstance()}.
     */
    public static final class Companion {
        private Companion() {
        }

        public MsgDbManager getInstance() {
            return getInstances();
        }
    }

    /**
     * True while the store can be written: it was not released and its file opens for writing.
     */
    public boolean isDbOpen() {
        if (released) {
            return false;
        }
        try {
            // getWritableDatabase opens or creates the file when needed. A read-only database, or
            // any runtime failure while opening, counts as not open.
            return !helper.getWritableDatabase().isReadOnly();
        } catch (RuntimeException e) {
            return false;
        }
    }

    /**
     * Closes the file; the next {@link #getInstances()} opens a new store.
     */
    public void release() {
        // Locking on the class keeps release() from interleaving with getInstances() creating or
        // returning the instance.
        synchronized (MsgDbManager.class) {
            released = true;
            helper.close();
            // The singleton is cleared only if it is still this manager, so releasing a manager
            // that was already replaced does not drop the current one.
            if (instance == this) {
                instance = null;
            }
        }
    }

    /**
     * Reads and writes all use the writable handle, which opens the file on first use.
     */
    private SupportSQLiteDatabase db() {
        return helper.getWritableDatabase();
    }

    public MsgHeader getMsgHeader(String userId) {
        // A null id cannot match the NOT NULL primary key, so the query is skipped.
        if (userId == null) {
            return null;
        }
        Cursor cursor = db().query("SELECT `id`, `fans`, `comment`, `like` FROM `msg_header` WHERE `id` = ?", new Object[]{userId});
        try {
            // No row for the user gives null; headerOf turns that into a new header whose counts
            // are all 0.
            if (!cursor.moveToFirst()) {
                return null;
            }
            MsgHeader header = new MsgHeader();
            // Column indices follow the SELECT list: 0 is id, 1 fans, 2 comment and 3 like.
            header.setId(cursor.getString(0));
            header.setFans(cursor.getInt(1));
            header.setComment(cursor.getInt(2));
            header.setLike(cursor.getInt(3));
            return header;
        } finally {
            // Closed in finally, so a failure while reading still frees the cursor.
            cursor.close();
        }
    }

    public void saveMsgHeader(MsgHeader header) {
        // A null id is rejected because id is the NOT NULL primary key.
        if (header == null || header.getId() == null) {
            return;
        }
        ContentValues values = new ContentValues();
        values.put("id", header.getId());
        values.put("fans", header.getFans());
        values.put("comment", header.getComment());
        values.put("like", header.getLike());
        // CONFLICT_REPLACE makes this an upsert: SQLite deletes any existing row with the same id
        // and inserts all four columns anew.
        db().insert("msg_header", SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    /**
     * Sets the likes-and-collects count of the user's header (list type 1) to count; a user with
     * no header gets one.
     */
    public void markListTypeOneRead(String userId, int count) {
        // Read-modify-write: the other counts are loaded first, so only like changes. For example,
        // a stored header with fans 3, comment 5 and like 9, marked with count 0, is saved as 3,
        // 5, 0.
        MsgHeader header = headerOf(userId);
        header.setLike(count);
        saveMsgHeader(header);
    }

    /**
     * Sets the comments-and-mentions count of the user's header (list type 2) to count.
     */
    public void markListTypeTwoRead(String userId, int count) {
        // The same read-modify-write as markListTypeOneRead, changing only the comment count.
        MsgHeader header = headerOf(userId);
        header.setComment(count);
        saveMsgHeader(header);
    }

    /**
     * Default-argument form: bit 2 of the mask makes count 0.
     */
    public static void markListTypeOneRead(MsgDbManager manager, String userId, int count, int mask, Object marker) {
        // When bit 2 is set in the mask the passed count is ignored. With mask 2 and count 7 the
        // stored count is 0; with mask 1 and count 7 it is 7.
        manager.markListTypeOneRead(userId, (mask & 2) != 0 ? 0 : count);
    }

    public static void markListTypeTwoRead(MsgDbManager manager, String userId, int count, int mask, Object marker) {
        manager.markListTypeTwoRead(userId, (mask & 2) != 0 ? 0 : count);
    }

    /**
     * Never returns null. With a null userId the new header's id is null, and saveMsgHeader then
     * writes nothing.
     */
    private MsgHeader headerOf(String userId) {
        MsgHeader header = getMsgHeader(userId);
        if (header == null) {
            header = new MsgHeader();
            header.setId(userId);
        }
        return header;
    }

    public void saveCustomService(MessageSummary.CustomService service) {
        if (service == null) {
            return;
        }
        // Customer service has one fixed row type and no image, so its image column is stored as
        // null.
        saveSummary("customService", service.getTitle(), service.getDesc(), null, service.getLink(),
                service.getTime(), service.getUnreadCount());
    }

    /**
     * Keeps one notification summary per type ("pushNotification", "sysNotification").
     */
    public void saveNotification(MessageSummary.Notification notification, String type) {
        if (notification == null || type == null) {
            return;
        }
        // Each type string keeps only its latest summary; saving a second notification of the same
        // type replaces the first.
        saveSummary(type, notification.getTitle(), notification.getDesc(), notification.getImage(),
                notification.getLink(), notification.getTime(), notification.getUnreadCount());
    }

    /**
     * Every column is written on each save, so a null title, desc, image or link clears the stored
     * value.
     */
    private void saveSummary(String type, String title, String desc, String image, String link, long time, int unread) {
        ContentValues values = new ContentValues();
        values.put("type", type);
        values.put("title", title);
        values.put("desc", desc);
        values.put("image", image);
        values.put("link", link);
        values.put("time", time);
        values.put("unread_count", unread);
        db().insert("msg_summary", SQLiteDatabase.CONFLICT_REPLACE, values);
    }

    /**
     * Replaces the stored club list with the given one, in its order.
     */
    public void saveClubs(List<ClubBean> clubs) {
        SupportSQLiteDatabase db = db();
        // The delete and all inserts share one transaction. A failure part way rolls everything
        // back and leaves the old list in place.
        db.beginTransaction();
        try {
            // Clearing first removes clubs that are not in the new list, so a null list empties
            // the table.
            db.delete("club", null, null);
            if (clubs != null) {
                int position = 0;
                for (ClubBean club : clubs) {
                    // Skipped entries use no position, so positions run from 0 without gaps. For
                    // example, [A, null, B] stores A at 0 and B at 1.
                    if (club == null || club.getId() == null) {
                        continue;
                    }
                    ContentValues values = new ContentValues();
                    values.put("id", club.getId());
                    values.put("name", club.getName());
                    values.put("image", club.getImage());
                    values.put("link", club.getLink());
                    values.put("position", position++);
                    // A repeated id replaces the earlier row and keeps the later position. For
                    // example, [A, B, A] leaves B at 1 and A at 2.
                    db.insert("club", SQLiteDatabase.CONFLICT_REPLACE, values);
                }
            }
            // Reached only when every step returned normally; otherwise endTransaction also undoes
            // the delete.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
