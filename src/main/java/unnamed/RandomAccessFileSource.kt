/*
 * Wraps a RandomAccessFile as a positioned file handle; every operation is synchronized because
 * seek and read or write share one file pointer.
 */
package unnamed

import java.io.RandomAccessFile

class RandomAccessFileSource(
    readOnly: Boolean,
    @JvmField
    val randomAccessFile: RandomAccessFile
) : BaseFileHandle(readOnly) {

    @Synchronized
    override fun close() = randomAccessFile.close()

    @Synchronized
    override fun length() = randomAccessFile.length()

    @Synchronized
    override fun read(position: Long, array: ByteArray, offset: Int, length: Int): Int {
        randomAccessFile.seek(position)
        // Reads until length bytes arrive or the file ends. For example, asking for 10 bytes with
        // 4 left returns 4; -1 comes back only when nothing was read.
        var remain = length
        while (remain > 0) {
            val read = randomAccessFile.read(array, offset + length - remain, remain)
            if (read == -1) {
                if (remain == length) return -1
                break
            }
            remain -= read
        }
        return length - remain
    }

    /**
     * Forces the written contents to the storage device through the file descriptor.
     */
    @Synchronized
    override fun sync() = randomAccessFile.fd.sync()

    @Synchronized
    override fun write(position: Long, array: ByteArray, offset: Int, length: Int) {
        randomAccessFile.seek(position)
        randomAccessFile.write(array, offset, length)
    }
}
