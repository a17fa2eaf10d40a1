package unnamed

import java.io.Closeable

/**
 * A compiled SQL statement whose parameters are bound by index, counted from 1. bindBlob takes
 * the value first.
 */
interface BindableProgram : Closeable {
    fun bindNull(index: Int)
    fun bindLong(index: Int, value: Long)
    fun bindDouble(index: Int, value: Double)
    fun bindString(index: Int, value: String)
    fun bindBlob(value: ByteArray, index: Int)
}
