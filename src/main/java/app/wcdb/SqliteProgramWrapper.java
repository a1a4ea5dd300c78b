/*
 * Adapts a WCDB SQLiteProgram to the androidx SupportSQLiteProgram interface. Each bind, clear and
 * close call forwards to the wrapped program with the same arguments, so binding indexes keep
 * SQLite's 1-based rule.
 */
package app.wcdb;

import androidx.sqlite.db.SupportSQLiteProgram;

import com.tencent.wcdb.database.SQLiteClosable;
import com.tencent.wcdb.database.SQLiteProgram;

import java.io.IOException;

/**
 * 对  com.tencent.wcdb.database.SQLiteProgram 的实现类的 方法再次封装
 */
public class SqliteProgramWrapper implements SupportSQLiteProgram {
    /**
     * The wrapper owns no other state. Closing it closes this program.
     */
    public final SQLiteProgram program;

    public SqliteProgramWrapper(SQLiteProgram sqliteProgram){
        program=sqliteProgram;
    }
    @Override
    public void bindBlob(int index, byte[] bytes) {
        // com.tencent.wcdb.database.SQLiteProgram.bindBlob(int, byte[])
        program.bindBlob(index,bytes);
    }

    /**
     * This implements the interface's bindDouble even without the annotation.
     */
    public  void bindDouble(int index, double value){
        // com.tencent.wcdb.database.SQLiteProgram.bindDouble(int, double)
        program.bindDouble(index,value);
    }
    @Override
    public void bindLong(int index, long value) {
        // com.tencent.wcdb.database.SQLiteProgram.bindLong(int, long)
        program.bindLong(index,value);
    }

    @Override
    public void bindNull(int index) {
        // com.tencent.wcdb.database.SQLiteProgram.bindNull(int)
        program.bindNull(index);
    }

    @Override
    public void bindString(int index, String value) {
        // com.tencent.wcdb.database.SQLiteProgram.bindString(int, String)
        program.bindString(index,value);
    }

    /**
     * WCDB programs are SQLiteClosable, and this close releases the wrapped program.
     */
    @Override
    public void close() throws IOException {
        ((SQLiteClosable)program).close();
    }

    @Override
    public void clearBindings() {
        // Clears every bound value, so the statement can be rebound before the next run.
        program.clearBindings();
    }
}
