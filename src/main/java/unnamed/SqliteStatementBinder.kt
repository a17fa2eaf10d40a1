/*
 * Passes every bind and close call straight to the wrapped SQLiteProgram. Every override is final,
 * so subclasses cannot change the forwarding.
 */
package unnamed

import android.database.sqlite.SQLiteProgram

open class SqliteStatementBinder(@JvmField val delegate: SQLiteProgram) : BindableProgram {
    final override fun bindLong(index: Int, value: Long) { delegate.bindLong(index, value) }
    final override fun bindDouble(index: Int, value: Double) { delegate.bindDouble(index, value) }
    final override fun bindString(index: Int, value: String) { delegate.bindString(index, value) }
    /**
     * The interface takes the value first, so the arguments are swapped into index-then-value
     * order for the delegate.
     */
    final override fun bindBlob(value: ByteArray, index: Int) { delegate.bindBlob(index, value) }
    final override fun bindNull(index: Int) { delegate.bindNull(index) }
    final override fun close() { delegate.close() }
}
