package unnamed

import java.io.File

internal class FileBatchWriter(
    private val batchFile: File,
    inputBatchFile: File?,
    private val eventsWriter: BatchEventFileWriter,
    metadataReaderWriter: FileBytesLoader,
    private val filePersistenceConfig: FilePersistenceConfig,
    private val internalLogger: InternalLogger
) : ItemFilter<RawBatchEvent> {

    /**
     * Empty payloads are accepted without writing anything.
     */
    override fun accept(event: RawBatchEvent): Boolean {
        if (event.payload.isNotEmpty()) {
            var dataSent = false
            // Payloads over maxItemSize are logged as a user-facing error and rejected. Otherwise
            // the result is whatever the write with its append flag returns.
            if (event.payload.size > filePersistenceConfig.maxItemSize) {
                internalLogger.log(
                    InternalLogger.Level.ERROR,
                    InternalLogger.Target.USER,
                    BatchTooLargeMessage(event.payload.size, this),
                )
            } else {
                dataSent = eventsWriter.write(batchFile, event, true)
            }
            return dataSent
        }
        return true
    }
}
