/*
 * A tagged result carrying the Throwable that made a read fail.
 */
package unnamed

class ReadFailure<T>(tag: Int, val readException: Throwable) : TaggedBase<T>(tag)
