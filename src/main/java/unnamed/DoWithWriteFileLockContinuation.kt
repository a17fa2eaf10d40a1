/*
 * Wraps a suspending block in a new suspending lambda that just calls it.
 */
package unnamed

internal fun <R> doWithWriteFileLockContinuation(block: suspend () -> R): suspend () -> R = {
    block()
}
