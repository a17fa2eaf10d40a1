/*
 * Draws UrgentCareContent with owner.state as the body of a lazy list item, reading the composer
 * and the change flags from the second and third arguments and leaving the item scope unused.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import kotlin.Function3

class ItemContentLambda(val owner: UrgentCareState) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val itemScope = p1 as LazyItemScope
        val composer = p2 as Composer
        val intValue = (p3 as Number).toInt()
        // Skips recomposition when the inputs are unchanged.
        if ((intValue and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            UrgentCareContent(owner.state, null, composer, 0, 2)
        }
        return Unit
    }
}
