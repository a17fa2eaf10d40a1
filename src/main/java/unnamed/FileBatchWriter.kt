/*
 * Writes one raw batch event to the batch file. An event larger than the configured maximum item
 * size is logged as a user-facing error and rejected. Other events go through the events writer,
 * whose result is returned. An event with empty data is accepted without writing anything.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import java.io.File

internal class FileBatchWriter(
    private val batchFile: File,
    inputBatchFile: File?,
    private val eventsWriter: BatchEventFileWriter,
    metadataReaderWriter: FileBytesLoader,
    private val filePersistenceConfig: FilePersistenceConfig,
    private val internalLogger: InternalLogger
) : ItemFilter {

    override fun accept(event: RawBatchEvent): Boolean {
        if (event.data.isNotEmpty()) {
            var dataSent = false
            if (event.data.size > filePersistenceConfig.maxItemSize) {
                internalLogger.log(
                    InternalLogger.Level.ERROR,
                    InternalLogger.Target.USER,
                    BatchTooLargeMessage(event.data.size, this),
                )
            } else {
                dataSent = eventsWriter.write(batchFile, event, true)
            }
            return dataSent
        }
        return true
    }
}
