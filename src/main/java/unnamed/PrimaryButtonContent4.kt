/*
 * Row content for a primary button that shows the child profile's name as heading4 text in the app
 * text color, reading both from composition locals.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.runtime.Composer
import kotlin.Function3
import androidx.compose.foundation.layout.RowScope

internal class PrimaryButtonContent4(val content: UiChildProfile) : Lambda<Unit>(3),
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        horizontalAlignment: RowScope,
        composer: Composer,
        flags: Int,
    ): Unit {
        // When the composer is skipping and the masked flags equal 16, the previous output is kept
        // and nothing is read or emitted.
        if ((flags and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val label = content.name
            // Each composition-local read sits in its own replaceable group, so every start call
            // must stay paired with its end call.
            composer.startReplaceableGroup(-794304100)
            val textStyles = composer.consume(LocalPatientTextStyles) as PatientTextStyles
            composer.endReplaceableGroup()
            val style = textStyles.heading4
            composer.startReplaceableGroup(1911301531)
            val colors = composer.consume(LocalAppColors) as ColorScheme2
            composer.endReplaceableGroup()
            Texts.text(label, null, colors.textColor.value.toLong(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 0, 0, 65530)
        }
        return Unit
    }
}
