/*
 * Adapts a WCDB SQLiteStatement to the androidx SupportSQLiteStatement interface so that androidx
 * callers can run WCDB statements. Binds go through the SQLiteProgram view of the statement. The
 * execute and query methods forward directly, and their return values pass through unchanged.
 */
package app.wcdb;

import androidx.sqlite.db.SupportSQLiteStatement;

import com.tencent.wcdb.database.SQLiteClosable;
import com.tencent.wcdb.database.SQLiteProgram;
import com.tencent.wcdb.database.SQLiteStatement;

import java.io.IOException;

public class SqliteStatementWrapper implements SupportSQLiteStatement {
    /**
     * Owned by this wrapper. close() closes it, after which it must not be used.
     */
    public final SQLiteStatement statement;


    public SqliteStatementWrapper(SQLiteStatement statement1){
        this.statement = statement1;
    }
    /**
     * Indexes are 1-based, as in SQLite. The value stays bound until cleared or rebound.
     */
    @Override
    public void bindBlob(int index, byte[] bytes) {
        ((SQLiteProgram)statement).bindBlob(index,bytes);
    }

    @Override
    public void bindLong(int index, long value) {
        ((SQLiteProgram)statement).bindLong(index,value);
    }

    @Override
    public void bindNull(int index) {
        ((SQLiteProgram) statement).bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        ((SQLiteProgram)statement).bindString(index,value);
    }

    @Override
    public void close() throws IOException {
        ((SQLiteClosable)statement).close();
    }

    @Override
    public long executeInsert() {
        //com.tencent.wcdb.database.SQLiteStatement
        return statement.executeInsert();
    }

    @Override
    public int executeUpdateDelete() {
        // The affected-row count WCDB reports is returned as is.
        return statement.executeUpdateDelete();
    }

    /**
     * This implements the interface's bindDouble without the annotation.
     */
    public  void  bindDouble(int index, double value){
        ((SQLiteProgram)statement).bindDouble(index,value);
    }

    @Override
    public void execute() {
        // Runs a statement that returns no rows.
        statement.execute();
    }

    @Override
    public long simpleQueryForLong() {
        // The value of the first column of the first result row, as WCDB computes it.
        return statement.simpleQueryForLong();
    }

    @Override
    public String simpleQueryForString() {
        return statement.simpleQueryForString();
    }

    @Override
    public void clearBindings() {
        // Resets all bindings so the statement can be reused with new values.
        statement.clearBindings();
    }
}
