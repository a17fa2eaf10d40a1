/*
 * Creates standard SQLite cursors. For each cursor it creates, it first gives the ListenableSource
 * a new SqliteStatementBinder built from that cursor's query, and a null query throws.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteCursor
import android.database.sqlite.SQLiteCursorDriver
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteQuery

class QueryCursorFactory(private val source: ListenableSource) : SQLiteDatabase.CursorFactory {

    override fun newCursor(
        db: SQLiteDatabase?,
        driver: SQLiteCursorDriver?,
        editTable: String?,
        query: SQLiteQuery?,
    ): Cursor {
        source.setListener(SqliteStatementBinder(query!!))
        return SQLiteCursor(driver, editTable, query)
    }
}
