/*
 * Declares the operations of a SQL database connection: transactions, compiled statements, plain
 * SQL execution, queries described by a ListenableSource, and closing through Closeable.
 */
package unnamed;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.io.Closeable;

import org.jetbrains.annotations.NotNull;

public interface DatabaseConnection extends Closeable {
    void beginTransaction();

    void beginTransactionNonExclusive();

    /**
     * The returned statement must not be null, and it is compiled from the given SQL text.
     */
    @NotNull
    SupportSQLiteStatement compileStatement(@NotNull String str);

    void endTransaction();

    void execSQL(@NotNull String str);

    boolean inTransaction();

    boolean isDbLockedByCurrentThread();

    boolean isOpen();

    @NotNull
    Cursor query(@NotNull ListenableSource listenableSource);

    /**
     * Unlike the query argument, the CancellationSignal parameter is not marked NotNull.
     */
    @NotNull
    Cursor rawQuery(@NotNull ListenableSource listenableSource, CancellationSignal cancellationSignal);

    void setTransactionSuccessful();
}
