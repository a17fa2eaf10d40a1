/*
 * Supplies a stored composable lambda that draws the ic_arrow_forward_ios drawable as an icon with
 * no content description, tinted with the secondary colour of the AppColors read from
 * LocalAppColors. The lambda takes its scope, composer and change flags as untyped arguments and
 * casts them before use.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
object IconButtonStyles {
    @JvmField
    val TertiaryIconButtonLambda = ComposableLambdaHolder(
        -670734028,
        false,
        object : ArityLambda(3), ComposeFunction {
            override fun invoke(
                scopeArg: Any?,
                composerArg: Any?,
                changedArg: Any?,
            ): Any {
                val scope = scopeArg as ButtonContentScope
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // The icon is not emitted when the change flags masked with 81 equal 16 and the
                // composer reports it may skip; otherwise it is emitted again.
                if ((changed and 81) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    IconComposables.icon(
                        PainterResources.painterResource(R.drawable.ic_arrow_forward_ios_black_24dp, composer, 0),
                        null,
                        androidx.compose.foundation.layout.S.B(Modifier, 20f),
                        (composer.consume(AppColorLocals.LocalAppColors) as AppColors).secondary,
                        composer,
                        440,
                        0,
                    )
                }
                return Unit
            }
        },
    )
}
