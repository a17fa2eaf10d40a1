/*
 * Renders a labeled action's text inside a button row, styled with heading4 and the app's button
 * content color, both read from composition locals.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.runtime.Composer
import kotlin.Function3

class ButtonLabelContent(
    val label: BookingViewModel.AuthAction.Labeled,
) : Function3<RowScope, Composer?, Int, Any> {
    override fun invoke(rowScope: RowScope, composer: Composer?, changed: Int): Any {
        val currentComposer = composer!!
        // Skips the body when the changed flags show no new input and the composer allows
        // skipping.
        if ((changed and 0x51) == 16 && currentComposer.skipping) {
            currentComposer.skipToGroupEnd()
        } else {
            // The label text is resolved against the Context from LocalContext.
            val text = label.text.asString(currentComposer.consume(LocalContext))
            currentComposer.startReplaceableGroup(-794304100)
            val typography = currentComposer.consume(LocalPatientTextStyles)
            currentComposer.endReplaceableGroup()
            val style = typography.heading4
            currentComposer.startReplaceableGroup(1911301531)
            val colors = currentComposer.consume(LocalAppColors)
            currentComposer.endReplaceableGroup()
            Texts.text(
                text, null, colors.buttonContent.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                style, currentComposer, 0, 0, 65530
            )
        }
        return Unit
    }
}
