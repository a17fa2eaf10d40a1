/*
 * Passes each element to the serialized file writer as a task submitted through the executor
 * service, with a "Data writing" label and the logger.
 */
package unnamed

import com.datadog.android.api.InternalLogger
import java.util.concurrent.ExecutorService

internal class AsyncDataWriter<T : Any>(
    private val delegateWriter: SerializedFileWriter,
    private val executorService: ExecutorService,
    private val internalLogger: InternalLogger
) : DataWriter<T> {

    override fun write(element: T) {
        executorService.submitSafe(
            "Data writing",
            internalLogger
        ) {
            delegateWriter.write(element)
        }
    }
}
