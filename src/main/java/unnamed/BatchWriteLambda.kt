/*
 * Implements a two-argument callback: given a context and a batch writer, it builds one event from
 * the fields captured at construction through core.C.Code, then passes the writer and that event
 * to core.I_3.Code.
 */
package unnamed

// Builds a log event and writes it to the event batch.
internal class BatchWriteLambda(
    private val core: JV0,
    private val eventName: String,
    private val attributes: LinkedHashMap<String, Any?>,
    private val timestamp: Long?,
    private val sessionId: String,
    private val eventMapper: ha2,
    private val extras: Qa1
) : Function2<jU, gg0, Unit> {

    override fun invoke(datadogContext: jU, eventBatchWriter: gg0) {
        // timestamp is force-unwrapped here, so a null timestamp throws NullPointerException and
        // nothing reaches the writer. The current thread's name and the supplied context are
        // passed along with the captured fields.
        val event = core.C.Code(
            9,
            eventName,
            null,
            attributes,
            yd0.V,
            timestamp!!,
            Thread.currentThread().name,
            datadogContext,
            true,
            sessionId,
            false,
            false,
            eventMapper,
            extras
        )
        // The event is written only after it has been fully built, so a failure while building
        // skips the write.
        core.I_3.Code(eventBatchWriter, event)
    }
}
