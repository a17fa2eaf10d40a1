/*
 * Supplies a constant false on every invocation, regardless of any state.
 */
package unnamed

object FalseSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return false
    }
}
