/*
 * Bridges a WCDB open helper to the androidx SupportSQLiteOpenHelper interface, optionally with a
 * password and cipher spec. DatabaseHelper wraps each WCDB database in one WCDBDatabase, cached in
 * a one-element array that it shares with its corruption handler. Lifecycle hooks pass that
 * wrapper to the androidx callback. close clears the cache, so the next open wraps again.
 * setAsyncCheckpointEnabled takes effect when the next database is configured.
 */
package app.wcdb;

import android.content.Context;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.tencent.wcdb.DatabaseErrorHandler;
import com.tencent.wcdb.database.SQLiteCipherSpec;
import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteOpenHelper;
import com.lorvodex.xhs.xhsstorage.safe.WCDBDatabase;

public class WcdbOpenHelper implements SupportSQLiteOpenHelper {

    /**
     * The single helper behind every call on this object, created once in the constructor.
     */
    public final DatabaseHelper helper;


    public final DatabaseHelper createHelper(Context context, String name, byte[] password, SQLiteCipherSpec sqliteCipherSpec, final Callback callback) {
        // The array is created before the helper so the anonymous error handler, built inside the
        // super call where the helper cannot be referenced, can share the same slot.
        final WCDBDatabase[] databases = new WCDBDatabase[1];
        return new DatabaseHelper(context, name, databases, password, sqliteCipherSpec, callback);
    }

    public void close() {
        this.helper.close();
    }

    public String getDatabaseName() {
        return this.helper.getDatabaseName();
    }

    public SupportSQLiteDatabase getReadableDatabase() {
        return this.helper.getReadableSupportDatabase();
    }

    public SupportSQLiteDatabase getWritableDatabase() {
        return this.helper.getWritableSupportDatabase();
    }

    public void setAsyncCheckpointEnabled(boolean isAsync) {
        // The flag is read only in onConfigure, so a database that is already open keeps its
        // earlier setting.
        this.helper.asyncCheckpointEnabled=isAsync;
    }

    public void setWriteAheadLoggingEnabled(boolean isd) {
        this.helper.setWriteAheadLoggingEnabled(isd);
    }


    public WcdbOpenHelper(Context context, String name, byte[] password, SQLiteCipherSpec sqliteCipherSpec, Callback callback) {
        // The helper is built once here, and every later call delegates to it.
        helper = createHelper(context, name, password, sqliteCipherSpec, callback);
    }

    /**
     * WCDB open helper that forwards lifecycle events to an androidx Callback, always passing the
     * cached WCDBDatabase wrapper.
     */
    public static class DatabaseHelper extends SQLiteOpenHelper{
        public final Callback callback;

        /**
         * Slot 0 holds the current wrapper or null. It is shared with the corruption handler and
         * cleared on close.
         */
        public final WCDBDatabase[] databases;


        public boolean asyncCheckpointEnabled; //默认使用false


        /**
         * @param callback 默认 Callback 类对象
         * @param  databases  报错DatabaseErrorHandler对应引用
         */
        public DatabaseHelper(Context context, String name,final  WCDBDatabase[] databases,byte[] password, SQLiteCipherSpec sqliteCipherSpec, final Callback callback){
            // callback.version is read while super's arguments are being built, so a null callback
            // throws before anything is opened. No cursor factory is passed.
            super(context,name,password,sqliteCipherSpec,null,callback.version, new DatabaseErrorHandler() {
                @Override
                public void onCorruption(SQLiteDatabase sqliteDatabase) {
                   // If corruption happens before any wrapper is cached, the slot is null and the
                   // callback is not told.
                   WCDBDatabase wcdb = databases[0];
                   if(wcdb!=null){
                       //回调到callback类的对应方法
                       callback.onCorruption(wcdb);
                   }

                }
            });
            //入参callback 等于构造方法传过来的默认Callback 类对象
            this.asyncCheckpointEnabled=false;
            this.callback=callback;
            this.databases=databases;
        }

        public  SupportSQLiteDatabase getReadableSupportDatabase(){
            // The super call opens or reuses WCDB's database and runs the configure, create,
            // upgrade or open hooks as needed, and those hooks already fill the slot.
            SQLiteDatabase c = super.getReadableDatabase(); //super  -> com.tencent.wcdb.database.SQLiteOpenHelper
            return wrapDatabase(c);
        }

        public WCDBDatabase wrapDatabase(SQLiteDatabase data){
           // Once a wrapper is cached, it is returned even if data is a different database object.
           // A new one is made only when the slot is empty.
           WCDBDatabase sqliteDatabase = databases[0];
           if(sqliteDatabase==null){
               sqliteDatabase = new  WCDBDatabase(data);
               databases[0]= sqliteDatabase;
           }
           return  sqliteDatabase;
           //如果databases[0]存储的sQLiteDatabase为空,就新建
        }

        public  SupportSQLiteDatabase getWritableSupportDatabase(){
            SQLiteDatabase c = super.getWritableDatabase(); //super  -> com.tencent.wcdb.database.SQLiteOpenHelper
            return wrapDatabase(c);
        }

        @Override
        public synchronized void close() {
            // 同步,关闭类的同时,也销毁该类在内存中对应的引用（填null）
            super.close();
            // Clearing the slot after super.close makes the next get wrap a newly opened database
            // instead of returning the closed wrapper.
            this.databases[0] = null;
        }

        @Override
        public void onConfigure(SQLiteDatabase sqliteDatabase) {
            //sqliteDatabase类型为 com.tencent.wcdb.database.SQLiteDatabase
            //void com.tencent.wcdb.database.SQLiteDatabase.setAsyncCheckpointEnabled(boolean)
            sqliteDatabase.setAsyncCheckpointEnabled(this.asyncCheckpointEnabled);
            // The first wrap usually happens here, because configure runs before create, upgrade
            // and open, so later hooks reuse this wrapper.
            this.callback.onConfigure(wrapDatabase(sqliteDatabase));
        }

        @Override
        public void onCreate(SQLiteDatabase data) {

            // The callback creates the schema through the shared wrapper.
            this.callback.onCreate(wrapDatabase(data));
        }

        @Override
        public void onDowngrade(SQLiteDatabase data, int oldVersion, int newVersion) {
            // oldVersion and newVersion pass through unchanged, for example 3 and 2 when
            // downgrading.
            this.callback.onDowngrade(wrapDatabase(data),oldVersion,newVersion);
        }

        @Override
        public void onOpen(SQLiteDatabase data) {
            // The open hook receives the same cached wrapper that the getters return.
            this.callback.onOpen(wrapDatabase(data));
        }

        @Override
        public void onUpgrade(SQLiteDatabase data, int oldVersion, int newVersion) {
            // oldVersion and newVersion pass through unchanged, for example 1 and 2 when
            // upgrading.
            this.callback.onUpgrade(wrapDatabase(data),oldVersion,newVersion);
        }
    }

}
