package unnamed

typealias DataProducer<T> = androidx.datastore.core.handlers.ReplaceFileCorruptionHandler<T>
