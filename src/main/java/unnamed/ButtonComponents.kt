/*
 * Holds two prebuilt composable content lambdas that draw button labels. The RowScope one shows
 * the booking_cancel string with the text defaults. The other shows booking_booking_done in the
 * current color scheme's text color and heading3 style. Both follow the same gate: when the
 * changed flags report unchanged inputs and the composer is skipping, they call skipToGroupEnd and
 * keep the earlier output instead of emitting text again.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer

internal object ButtonComponents {

    val tertiaryButtonContent: Function3<RowScope, Composer, Int, Unit> =
        object : Function3<RowScope, Composer, Int, Unit> {
            override fun invoke(
                scope: RowScope,
                composer: Composer,
                changed: Int
            ) {
                // The body runs whenever any input may have changed or skipping is not allowed;
                // the else branch is only reached when both conditions permit skipping.
                if ((changed and 0x51) != 16 || !composer.skipping) {
                    TextComposables.text(
                        StringResources.stringResource(R.string.booking_cancel, composer),
                        null,
                        0L,
                        0,
                        false,
                        0,
                        null,
                        null,
                        composer,
                        0,
                        254
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }

    val plainButtonContent: Function2<Composer, Int, Unit> =
        object : Function2<Composer, Int, Unit> {
            override fun invoke(
                composer: Composer,
                changed: Int
            ) {
                if ((changed and 0xB) != 2 || !composer.skipping) {
                    val label: String =
                        StringResources.stringResource(R.string.booking_booking_done, composer)
                    composer.startReplaceableGroup(1911301531)
                    // The color scheme is read inside its own replaceable group; the cast fails at
                    // runtime if the provided value is not an AppColors.
                    val colorScheme = composer.consume(ColorKey.LocalColorScheme) as AppColors
                    composer.endReplaceableGroup()
                    // The packed value of textColor is passed to text as a Long color argument.
                    val color =
                        colorScheme.textColor.value.toLong()

                    composer.startReplaceableGroup(-794304100)
                    // The text styles are read the same way, and the cast requires a
                    // PatientTextStyles.
                    val textStyles = composer.consume(LocalTextStyles) as PatientTextStyles
                    composer.endReplaceableGroup()
                    val style = textStyles.heading3
                    TextComposables.text(
                        label,
                        null,
                        color,
                        0,
                        false,
                        0,
                        null,
                        style,
                        composer,
                        0,
                        122
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
}
