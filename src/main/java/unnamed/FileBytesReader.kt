/*
 * Reads and writes whole files as byte arrays, catching I/O and security errors and logging them
 * as errors instead of throwing. load gives an empty array when the file is missing, is a
 * directory or cannot be read. write returns false when an I/O or security error is caught, and
 * holds an exclusive file lock while the bytes are written.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

internal class FileBytesReader(private val internalLogger: InternalLogger) :
    FileBytesLoader {
    /**
     * Every failed load returns this one shared array, so no new empty array is allocated.
     */
    private val EMPTY_BYTES = ByteArray(0)

    override fun load(file: File): ByteArray {
        var fileBytes = EMPTY_BYTES
        try {
            // Missing files and directories are logged but not read, so the result stays the empty
            // array.
            if (!file.exists()) {
                internalLogger.log(
                    InternalLogger.Level.ERROR,
                    listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                    { "File not found: $file" }
                )
            } else if (file.isDirectory) {
                internalLogger.log(
                    InternalLogger.Level.ERROR,
                    listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                    { "File is a directory: $file" }
                )
            } else {
                fileBytes = file.readBytes()
            }
        } catch (@Suppress("TooGenericExceptionCaught") e: IOException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                { "Unable to read file: $file" },
                e
            )
        } catch (e: SecurityException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                { "Security error reading file: $file" },
                e
            )
        }
        return fileBytes
    }

    override fun write(file: File, data: Any?, append: Boolean): Boolean {
        // data must be a ByteArray; the cast sits outside the try block, so neither catch below
        // handles a failed cast.
        val fileBytes = data as ByteArray
        var completed = false
        try {
            writeBytes(
                file = file,
                append = append,
                bytes = fileBytes
            )
            // Set only after writeBytes returns, so any caught exception leaves the result false.
            completed = true
        } catch (@Suppress("TooGenericExceptionCaught") e: IOException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                { "Unable to write file: $file" },
                e
            )
        } catch (e: SecurityException) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.MAINTAINER, InternalLogger.Target.TELEMETRY),
                { "Security error writing file: $file" },
                e
            )
        }
        return completed
    }

    private companion object {
        private fun writeBytes(
            file: File,
            append: Boolean,
            bytes: ByteArray
        ) {
            FileOutputStream(file, append).use { outputStream ->
                val lock = outputStream.channel.lock()
                try {
                    outputStream.write(bytes)
                } finally {
                    // Released in finally so a failed write does not keep the lock; use then
                    // closes the stream.
                    lock.release()
                }
            }
        }
    }
}
