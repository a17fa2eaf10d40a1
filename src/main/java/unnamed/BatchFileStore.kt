/*
 * Keeps track of the batch files that have been handed out for reading, so that each one stays
 * recorded until it is removed. getChannel asks the granted orchestrator for the next file,
 * records it with its optional metadata file, and returns the file's events and metadata bytes.
 * remove looks that record up by absolute path, can delete both files, and then drops the record.
 * sendWith picks an orchestrator from the tracking consent and runs a WriteTask on the executor.
 * The batches set is shared between these calls and is only touched inside synchronized(batches);
 * file reads and deletions happen outside that block.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import com.datadog.android.core.internal.persistence.file.existsSafe
import com.datadog.android.core.internal.utils.executeSafe
import com.datadog.android.privacy.TrackingConsent
import java.io.File
import java.util.concurrent.ExecutorService

internal class BatchFileStore(
    private val executorService: ExecutorService,
    private val grantedOrchestrator: FileOrchestrator,
    private val pendingOrchestrator: FileOrchestrator,
    private val eventsReaderWriter: EventsReaderWriter,
    private val metadataReaderWriter: MetadataReaderWriter,
    private val fileMover: FileDeleter,
    private val internalLogger: InternalLogger,
    private val filePersistenceConfig: FilePersistenceConfig,
    private val metricsDispatcher: MetricsDispatcher,
) : MessageSink {

    /**
     * Records the batches currently handed out by getChannel; the insertion order of the linked
     * set is kept.
     */
    private val batches = linkedSetOf<BatchFileStore.Batch>()
    private val lock = Any()

    override fun remove(
        batchId: BatchId,
        removalReason: RemovalReason,
        deleteBatch: Boolean,
    ) {
        // Matching is by absolute path because getChannel builds each BatchId from
        // nextBatch.absolutePath; an id that was never handed out, or was already removed, makes
        // this call return without doing anything.
        val currentBatch = synchronized(batches) {
            batches.firstOrNull {
                it.file.absolutePath == batchId.id
            }
        } ?: return

        // The deletion runs outside the lock so that slow file I/O does not block getChannel; the
        // record stays in the set until afterwards, so the file cannot be handed out again while
        // it is being deleted.
        if (deleteBatch) {
            val batchFile = currentBatch.file
            if (fileMover.delete(batchFile)) {
                // The removal metric is only reported when the batch file was actually deleted; a
                // failed delete is just logged.
                metricsDispatcher.onRemoved(batchFile, removalReason)
            } else {
                internalLogger.log(
                    InternalLogger.Level.WARN,
                    InternalLogger.Target.MAINTAINER,
                    { "Couldn't delete batch file $batchFile" }
                )
            }

            val metaFile = currentBatch.metaFile
            // A batch may have no metadata file, or one that was never created, so a delete is
            // only attempted when the file exists.
            if (metaFile?.existsSafe(internalLogger) == true) {
                if (!fileMover.delete(metaFile)) {
                    internalLogger.log(
                        InternalLogger.Level.WARN,
                        InternalLogger.Target.MAINTAINER,
                        { "Couldn't delete meta file $metaFile" }
                    )
                }
            }
        }

        // The record is dropped even when deleteBatch is false or a delete failed, so after this
        // the same file can be returned by getChannel again.
        synchronized(batches) {
            batches.remove(currentBatch)
        }
    }

    override fun getChannel(): BatchData? {
        val nextBatch: File
        val nextMeta: File?
        synchronized(batches) {
            // The files already handed out are passed to the orchestrator, and the new batch is
            // added in the same locked block, so two concurrent callers cannot both record the
            // same file.
            nextBatch = grantedOrchestrator.next(batches.map { it.file }.toSet()) ?: return null
            nextMeta = grantedOrchestrator.pending(nextBatch)
            batches.add(Batch(nextBatch, nextMeta))
        }
        val batchId = BatchId(nextBatch.absolutePath)
        // Metadata bytes are only read when the metadata file exists; otherwise BatchData carries
        // null metadata.
        val metaBytes: ByteArray? = if (nextMeta?.existsSafe(internalLogger) == true) {
            metadataReaderWriter.read(nextMeta)
        } else {
            null
        }
        val batchData =
            eventsReaderWriter.read(nextBatch)
        return BatchData(
            id = batchId,
            data = batchData,
            metadata = metaBytes,
        )
    }

    override fun sendWith(
        datadogContext: DatadogContext,
        allowRealtimeTasks: Boolean,
        handleResult: WriteCallback,
    ) {
        // The when covers every consent value: GRANTED writes through the granted orchestrator,
        // PENDING through the pending one, and NOT_GRANTED passes null to WriteTask.
        val orchestrator = when (datadogContext.trackingConsent) {
            TrackingConsent.GRANTED -> grantedOrchestrator
            TrackingConsent.NOT_GRANTED -> null
            TrackingConsent.PENDING -> pendingOrchestrator
        }

        val task = WriteTask(this, orchestrator, allowRealtimeTasks, handleResult)

        executorService.executeSafe("Data write", internalLogger, task)
    }

    /**
     * Equality compares both file and metaFile, which is what lets remove take a found entry back
     * out of the set.
     */
    data class Batch(
        val file: File,
        val metaFile: File?,
    )
}
