/*
 * Serializes each element and writes its bytes to a writable file supplied by the file
 * orchestrator. Serialization runs outside the lock. Only the size check, the file lookup and the
 * write are synchronized on this writer, so two writes through the same instance never overlap.
 * Elements that fail to serialize, that are larger than the configured maximum item size, or that
 * get no file are dropped, and only the oversized ones are logged.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import kotlinx.serialization.KSerializer

internal open class SerializedFileWriter<T : Any>(
    private val fileOrchestrator: FileOrchestrator,
    private val serializer: KSerializer<T>,
    private val fileWriter: BytesWriter<ByteArray>,
    private val internalLogger: InternalLogger,
    private val filePersistenceConfig: FilePersistenceConfig
) : DataWriter<T> {
    override fun write(element: T) {
        val data = SerializationHelper.serialize(serializer, element, internalLogger) ?: return
        synchronized(this) {
            Hash(data)
        }
    }

    // Writes the data to the current file unless it exceeds the maximum item size.
    private fun Hash(data: ByteArray) {
        val count = data.size
        if (count > filePersistenceConfig.maxItemSize) {
            internalLogger.log(
                InternalLogger.Level.ERROR,
                listOf(InternalLogger.Target.USER, InternalLogger.Target.TELEMETRY),
                OversizedMessage(count, this)
            )
            return
        }
        val file = fileOrchestrator.getWritableFile(false)
        if (file == null) {
            return
        }
        fileWriter.write(file, data, false)
    }
}
