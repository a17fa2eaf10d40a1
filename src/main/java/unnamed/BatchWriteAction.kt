/*
 * Turns a JVM crash event into a log entry and writes it through the supplied batch writer, then
 * releases a latch so that a waiting thread can continue.
 */
package unnamed

import java.util.concurrent.CountDownLatch

class BatchWriteAction(
    val core: LogsFeature,
    val event: LogsMessage.JvmCrash,
    val properties: Map<String, Any?>,
    val latch: CountDownLatch
) :
    Function2<DatadogContext, EventBatchWriter, Unit> {

    override fun invoke(
        datadogContext: DatadogContext,
        eventBatchWriter: EventBatchWriter
    ) {

        val rumEvent = core.logGenerator.generateLog(
            9,
            event.message,
            event.throwable,
            properties,
            NoTags,
            event.timestamp,
            event.threadName,
            datadogContext,
            true,
            event.loggerName,
            true,
            true,
            null,
            null,
            event.threads,
        )

        core.dataWriter.write(eventBatchWriter, rumEvent)

        // Counted down only after the write call returns, so a thread awaiting the latch resumes
        // once the crash log has been handed to the writer.
        latch.countDown()
    }
}
