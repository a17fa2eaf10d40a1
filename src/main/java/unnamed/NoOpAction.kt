/*
 * Function object that does nothing when invoked, for unused callbacks.
 */
package unnamed

import kotlin.Unit

object NoOpAction : () -> Unit {
    override fun invoke() {
        // NoOp
    }
}
