/*
 * A three-argument composable body for a top app bar that draws one TextButton wired to
 * onBackClick and enabled.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer

class TopAppBarLambda(private val onBackClick: () -> Unit, private val enabled: Boolean) : Lambda<Unit>(3),
    TriFunction<RowScope, Composer, Int, Unit> {
    public operator override fun invoke(
        `$this$TopAppBar`: RowScope,
        `$composer`: Composer,
        `$changed`: Int
    ) {
        // When the change-mask test passes and the composer can skip, the previous output is
        // reused instead of emitting the button again.
        if ((`$changed` and 0x51) == 0x10 && `$composer`.skipping) {
            `$composer`.skipToGroupEnd()
        } else {
            // onBackClick and enabled go through as given, together with tertiaryButtonLabelB and
            // the current composer.
            TextButton(
                onBackClick,
                null,
                enabled,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                tertiaryButtonLabelB,
                `$composer`,
                0,
                3072,
                8186
            )
        }
    }
}
