/*
 * Holds a final exception and passes Int.MAX_VALUE to TaggedBase as its value.
 */
package unnamed

internal class FailureState<T>(public val finalException: Throwable) : TaggedBase<T>(Int.MAX_VALUE)
