package unnamed

/**
 * Each produce call runs produceNewData again; results are not cached.
 */
class DataProducer<T>(val produceNewData: (DataProducerInput) -> T) : Mapper<T> {
    override fun produce(input: DataProducerInput): T = produceNewData(input)
}
