/*
 * Drains the pipeline's event channel, and for each signal received it first rolls over event
 * storage on the IO dispatcher, then walks every stored file and uploads that file's event string.
 * Each upload opens a fresh connection from the pipeline's HTTP client, writes events and
 * diagnostics, closes it and hands the response, file and events to the response handler. Failures
 * are caught per file and only logged, so one bad file never stops the rest of the pass.
 * consumeEach keeps suspending until the channel is closed.
 */
package unnamed

import java.io.FileNotFoundException
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.withContext

internal class EventUploader(private val pipeline: EventPipeline) {

    @Suppress("CyclomaticComplexMethod", "NestedBlockDepth", "LongMethod")
    suspend fun upload() {
        pipeline.eventChannel.consumeEach {
            // Rollover runs on the configured IO dispatcher; if the storage file is missing, only
            // a warning is logged and the stored files are still read.
            withContext(pipeline.configuration.ioDispatcher) {
                try {
                    pipeline.configuration.storage.rollover()
                } catch (notFound: FileNotFoundException) {
                    notFound.message?.let {
                        pipeline.configuration.logger.warn(
                            "Event storage file not found: $it"
                        )
                    }
                }
            }
            for (file in pipeline.configuration.storage.readFiles()) {
                try {
                    val events = pipeline.configuration.storage.readEventsString(file)
                    // An empty event string is skipped before any connection is opened.
                    if (events.isEmpty()) continue
                    val connection = pipeline.httpClient.upload()
                    // Only send the payload when the connection has an output stream
                    try {
                        if (connection.outputStream != null) {
                            connection.setEvents(events)
                            connection.setDiagnostics(pipeline.configuration.diagnostics)
                        }
                    } finally {
                        // Closing in finally releases the connection even when writing the events
                        // or diagnostics throws.
                        connection.close()
                    }
                    pipeline.responseHandler.handle(connection.response, file, events)
                } catch (notFound: FileNotFoundException) {
                    // A file that disappears after being listed only produces a warning, and the
                    // next file is tried.
                    notFound.message?.let {
                        pipeline.configuration.logger.warn(
                            "Event storage file not found: $it"
                        )
                    }
                } catch (exception: Exception) {
                    // Any other failure is logged and the loop moves on to the next file.
                    logError(
                        exception,
                        pipeline.configuration.logger,
                        "Error when uploading event"
                    )
                }
            }
        }
    }
}
