/*
 * Supplies a RowScope content lambda for slots that must be filled but show nothing, skipping its
 * group when inputs are unchanged.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

/** Content lambda that draws nothing. */
internal object EmptyComposables {
    val emptyContentLambda: RowScope.(Composer, Int) -> Unit =
        { composer: Composer, changed: Int ->
            if ((changed and 0x51) == 16 && composer.skipping) {
                composer.skipToGroupEnd()
            }
        }
}
