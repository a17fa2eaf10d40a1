package unnamed

/**
 * Base of the data store's cached states; carries the version the state belongs to.
 */
abstract class TaggedBase<T>(val version: Int)
