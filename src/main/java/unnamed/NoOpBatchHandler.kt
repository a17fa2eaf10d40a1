/*
 * Discards every batch, returning NoOpResult without reading the context, events or metadata.
 */
package unnamed

class NoOpBatchHandler : RequestSigner {
    override fun upload(
        context: DatadogContext,
        batch: List<RawBatchEvent>,
        batchMeta: ByteArray?,
    ): TransitionState2 {
        return TransitionState2.NoOpResult
    }
}
