package unnamed

class MappedFlow(
    val upstream: Flow3<Chat>,
    val mapper: ChatRepository,
) : Flow3<Chat> {

    /**
     * Each upstream value is mapped before emission. Order and count are preserved.
     */
    override suspend fun collect(collector: FlowCollector2<Chat>) {
        upstream.collect(object : FlowCollector2<Chat> {
            override suspend fun emit(value: Chat) {
                collector.emit(mapper.mapMessage(value))
            }
        })
    }
}
