/*
 * Adapts a WCDB SQLiteDatabase to androidx's SupportSQLiteDatabase interface. Most methods forward
 * straight to the wrapped database, and compiled statements are wrapped in Statement in the same
 * way. collectArgs turns a Room query's bound values into an Object[] that is passed with the SQL
 * to rawQuery. delete and update build their SQL here, compile it and bind arguments through bind,
 * which maps Java values to SQLite null, blob, real, integer or text binds. An Android
 * cancellation signal is bridged to WCDB's own signal.
 */
package com.lorvodex.xhs.xhsstorage.safe;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;
import android.text.TextUtils;
import android.util.Pair;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.wcdb.database.SQLiteDatabase;
import com.tencent.wcdb.database.SQLiteStatement;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A WCDB (encrypted SQLite) database seen through androidx's SupportSQLiteDatabase, so Room can
 * run on it. Every call goes to the wrapped database; queries bind their arguments as SQL
 * parameters.
 */
public final class WCDBDatabase implements SupportSQLiteDatabase {

    /**
     * Indexed by conflictAlgorithm in update: 0 none, 1 ROLLBACK, 2 ABORT, 3 FAIL, 4 IGNORE, 5
     * REPLACE, matching Android's SQLiteDatabase CONFLICT_ constants. Each clause has spaces on
     * both sides so it fits between UPDATE and the table name. A value outside 0 to 5 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final String[] CONFLICT_VALUES = {
            "", " OR ROLLBACK ", " OR ABORT ", " OR FAIL ", " OR IGNORE ", " OR REPLACE "};

    private final SQLiteDatabase delegate;

    public WCDBDatabase(SQLiteDatabase delegate) {
        this.delegate = delegate;
    }

    @Override
    public SupportSQLiteStatement compileStatement(String sql) {
        // Compiles a new WCDB statement on each call; closing the returned wrapper closes that
        // statement.
        return new Statement(delegate.compileStatement(sql));
    }

    @Override
    public void beginTransaction() {
        delegate.beginTransaction();
    }

    @Override
    public void beginTransactionNonExclusive() {
        delegate.beginTransactionNonExclusive();
    }

    @Override
    public void beginTransactionWithListener(SQLiteTransactionListener listener) {
        delegate.beginTransactionWithListener(listener);
    }

    @Override
    public void beginTransactionWithListenerNonExclusive(SQLiteTransactionListener listener) {
        delegate.beginTransactionWithListenerNonExclusive(listener);
    }

    @Override
    public void endTransaction() {
        delegate.endTransaction();
    }

    @Override
    public void setTransactionSuccessful() {
        delegate.setTransactionSuccessful();
    }

    @Override
    public boolean inTransaction() {
        return delegate.inTransaction();
    }

    @Override
    public boolean isDbLockedByCurrentThread() {
        return delegate.isDbLockedByCurrentThread();
    }

    @Override
    public boolean yieldIfContendedSafely() {
        return delegate.yieldIfContendedSafely();
    }

    @Override
    public boolean yieldIfContendedSafely(long sleepAfterYieldDelay) {
        return delegate.yieldIfContendedSafely(sleepAfterYieldDelay);
    }

    @Override
    public int getVersion() {
        return delegate.getVersion();
    }

    @Override
    public void setVersion(int version) {
        delegate.setVersion(version);
    }

    @Override
    public long getMaximumSize() {
        return delegate.getMaximumSize();
    }

    @Override
    public long setMaximumSize(long numBytes) {
        return delegate.setMaximumSize(numBytes);
    }

    @Override
    public long getPageSize() {
        return delegate.getPageSize();
    }

    @Override
    public void setPageSize(long numBytes) {
        delegate.setPageSize(numBytes);
    }

    @Override
    public Cursor query(String query) {
        // Passes null as the arguments, so the SQL runs with nothing bound.
        return delegate.rawQuery(query, null);
    }

    @Override
    public Cursor query(String query, Object[] bindArgs) {
        return delegate.rawQuery(query, bindArgs);
    }

    @Override
    public Cursor query(SupportSQLiteQuery supportQuery) {
        // collectArgs gathers the values the query binds, in placeholder order, and they go to
        // rawQuery with its SQL.
        return delegate.rawQuery(supportQuery.getSql(), collectArgs(supportQuery));
    }

    @Override
    public Cursor query(SupportSQLiteQuery supportQuery, CancellationSignal cancellationSignal) {
        // Stays null when the caller gives no signal, and WCDB then gets no signal.
        com.tencent.wcdb.support.CancellationSignal signal = null;
        if (cancellationSignal != null) {
            final com.tencent.wcdb.support.CancellationSignal wcdbSignal = new com.tencent.wcdb.support.CancellationSignal();
            // Cancelling the Android signal cancels the WCDB one. If the Android signal was
            // already cancelled, Android calls this listener at once. This replaces any listener
            // set on the caller's signal before.
            cancellationSignal.setOnCancelListener(wcdbSignal::cancel);
            signal = wcdbSignal;
        }
        return delegate.rawQuery(supportQuery.getSql(), collectArgs(supportQuery), signal);
    }

    @Override
    public long insert(String table, int conflictAlgorithm, ContentValues values) throws SQLException {
        // The null is nullColumnHack. conflictAlgorithm goes to WCDB as a number, whereas update
        // turns it into SQL text.
        return delegate.insertWithOnConflict(table, null, values, conflictAlgorithm);
    }

    @Override
    public int delete(String table, String whereClause, Object[] whereArgs) {
        // Example: table notes, whereClause id=? and whereArgs {5} give DELETE FROM notes WHERE
        // id=?, with 5 bound as a long at index 1. A null or empty whereClause leaves out WHERE,
        // so every row is deleted.
        StringBuilder sql = new StringBuilder("DELETE FROM ").append(table);
        if (!TextUtils.isEmpty(whereClause)) {
            sql.append(" WHERE ").append(whereClause);
        }
        SupportSQLiteStatement statement = compileStatement(sql.toString());
        bind(statement, whereArgs);
        // Returns the number of rows deleted.
        return statement.executeUpdateDelete();
    }

    @Override
    public int update(String table, int conflictAlgorithm, ContentValues values, String whereClause, Object[] whereArgs) {
        // An UPDATE needs at least one SET column, so null or empty values are rejected before any
        // SQL is built.
        if (values == null || values.size() == 0) {
            throw new IllegalArgumentException("Empty values");
        }
        StringBuilder sql = new StringBuilder(120);
        sql.append("UPDATE ").append(CONFLICT_VALUES[conflictAlgorithm]).append(table).append(" SET ");
        int setCount = values.size();
        // SET values take the first slots and where arguments follow, matching the order of the ?
        // marks in the finished SQL.
        int argCount = whereArgs == null ? setCount : setCount + whereArgs.length;
        Object[] bindArgs = new Object[argCount];
        int i = 0;
        // The same loop writes the column list and the bind array, so column i always pairs with
        // bindArgs[i], whatever order keySet gives.
        for (String column : values.keySet()) {
            sql.append(i > 0 ? "," : "").append(column).append("=?");
            bindArgs[i++] = values.get(column);
        }
        if (whereArgs != null) {
            for (Object arg : whereArgs) {
                bindArgs[i++] = arg;
            }
        }
        // Example: values {title=a, done=true}, conflictAlgorithm 5, table t, whereClause id=? and
        // whereArgs {7} give UPDATE  OR REPLACE t SET title=?,done=? WHERE id=? with binds a, 1
        // and 7. The order of title and done follows keySet.
        if (!TextUtils.isEmpty(whereClause)) {
            sql.append(" WHERE ").append(whereClause);
        }
        SupportSQLiteStatement statement = compileStatement(sql.toString());
        bind(statement, bindArgs);
        // Returns the number of rows changed.
        return statement.executeUpdateDelete();
    }

    @Override
    public void execSQL(String sql) throws SQLException {
        delegate.execSQL(sql);
    }

    @Override
    public void execSQL(String sql, Object[] bindArgs) throws SQLException {
        delegate.execSQL(sql, bindArgs);
    }

    @Override
    public boolean isReadOnly() {
        return delegate.isReadOnly();
    }

    @Override
    public boolean isOpen() {
        return delegate.isOpen();
    }

    @Override
    public boolean needUpgrade(int newVersion) {
        return delegate.needUpgrade(newVersion);
    }

    @Override
    public String getPath() {
        return delegate.getPath();
    }

    @Override
    public void setLocale(Locale locale) {
        delegate.setLocale(locale);
    }

    @Override
    public void setMaxSqlCacheSize(int cacheSize) {
        delegate.setMaxSqlCacheSize(cacheSize);
    }

    @Override
    public void setForeignKeyConstraintsEnabled(boolean enable) {
        delegate.setForeignKeyConstraintsEnabled(enable);
    }

    @Override
    public boolean enableWriteAheadLogging() {
        return delegate.enableWriteAheadLogging();
    }

    @Override
    public void disableWriteAheadLogging() {
        delegate.disableWriteAheadLogging();
    }

    @Override
    public boolean isWriteAheadLoggingEnabled() {
        return delegate.isWriteAheadLoggingEnabled();
    }

    @Override
    public List<Pair<String, String>> getAttachedDbs() {
        return delegate.getAttachedDbs();
    }

    @Override
    public boolean isDatabaseIntegrityOk() {
        return delegate.isDatabaseIntegrityOk();
    }

    @Override
    public void close() throws IOException {
        delegate.close();
    }

    /**
     * Null args binds nothing. Indexes start at 1, as SQLite parameters do, so args[0] goes to the
     * first ?.
     */
    private static void bind(SupportSQLiteProgram program, Object[] args) {
        if (args == null) {
            return;
        }
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            int index = i + 1;
            if (arg == null) {
                program.bindNull(index);
            } else if (arg instanceof byte[]) {
                program.bindBlob(index, (byte[]) arg);
            } else if (arg instanceof Float || arg instanceof Double) {
                program.bindDouble(index, ((Number) arg).doubleValue());
            } else if (arg instanceof Long || arg instanceof Integer || arg instanceof Short || arg instanceof Byte) {
                program.bindLong(index, ((Number) arg).longValue());
            } else if (arg instanceof Boolean) {
                program.bindLong(index, (Boolean) arg ? 1 : 0);
            } else {
                // Any other type, such as a String or a Character, is bound as its toString text.
                program.bindString(index, arg.toString());
            }
        }
    }

    /**
     * The arguments a Room query binds, collected in order so they can be passed to WCDB as the
     * query's parameters.
     */
    private static Object[] collectArgs(SupportSQLiteQuery query) {
        // Starts sized to the query's own argument count but grows if the query binds a higher
        // index.
        final List<Object> args = new ArrayList<>(query.getArgCount());
        query.bindTo(new SupportSQLiteProgram() {
            private void set(int index, Object value) {
                // Pads with nulls up to index so the 1-based index can be written: bindLong(3, 9)
                // on an empty list gives [null, null, 9]. Gaps that are never bound stay null.
                while (args.size() < index) {
                    args.add(null);
                }
                args.set(index - 1, value);
            }

            @Override
            public void bindNull(int index) {
                set(index, null);
            }

            @Override
            public void bindLong(int index, long value) {
                set(index, value);
            }

            @Override
            public void bindDouble(int index, double value) {
                set(index, value);
            }

            @Override
            public void bindString(int index, String value) {
                set(index, value);
            }

            @Override
            public void bindBlob(int index, byte[] value) {
                set(index, value);
            }

            @Override
            public void clearBindings() {
                // Drops every collected argument, as clearing a real program's bindings would.
                args.clear();
            }

            // Nothing to release, since the collector only fills the list.
            @Override
            public void close() {
            }
        });
        // Primitives arrive boxed, so a bindLong value is a Long in the array and a bindDouble
        // value is a Double.
        return args.toArray();
    }

    /**
     * A compiled WCDB statement seen as a SupportSQLiteStatement.
     */
    private static final class Statement implements SupportSQLiteStatement {

        private final SQLiteStatement delegate;

        Statement(SQLiteStatement delegate) {
            this.delegate = delegate;
        }

        @Override
        public void execute() {
            delegate.execute();
        }

        @Override
        public int executeUpdateDelete() {
            return delegate.executeUpdateDelete();
        }

        @Override
        public long executeInsert() {
            return delegate.executeInsert();
        }

        @Override
        public long simpleQueryForLong() {
            return delegate.simpleQueryForLong();
        }

        @Override
        public String simpleQueryForString() {
            return delegate.simpleQueryForString();
        }

        @Override
        public void bindNull(int index) {
            delegate.bindNull(index);
        }

        @Override
        public void bindLong(int index, long value) {
            delegate.bindLong(index, value);
        }

        @Override
        public void bindDouble(int index, double value) {
            delegate.bindDouble(index, value);
        }

        @Override
        public void bindString(int index, String value) {
            delegate.bindString(index, value);
        }

        @Override
        public void bindBlob(int index, byte[] value) {
            delegate.bindBlob(index, value);
        }

        @Override
        public void clearBindings() {
            delegate.clearBindings();
        }

        @Override
        public void close() {
            delegate.close();
        }
    }
}
