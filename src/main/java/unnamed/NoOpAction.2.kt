package unnamed

import kotlin.Unit

/**
 * A single shared callback for places that need a function but should do nothing.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
