/*
 * A three-argument composable lambda that draws one primary action button and then a spacer sized
 * by the section spacing. Its colors, corner size and outline come from RuntimePlatform. The click
 * wrapper handed to the button is remembered and rebuilt only when onClick changes. The whole body
 * is skipped when the change bitmask and the composer both allow it.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import kotlin.Function3

class ActionButtonItem(
    val onClick: () -> Unit
) : Lambda<Any?>(3), Function3<Any?, Any?, Any?, Any?> {

    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val bitmap = (changedArg as Number).toInt()
        // Only bits 0x51 of the mask are checked, and the value 16 is the one case that allows
        // skipping; the body is then skipped only if the composer is also skipping.
        if ((bitmap and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val secondaryDrawable: Int? = 2131231106
            val primaryColor = RuntimePlatform.colors(composer).primary
            val onPrimaryColor = RuntimePlatform.colors(composer).onPrimary
            val buttonCorner = RuntimePlatform.dimens(composer).buttonCorner
            val outlineColor = RuntimePlatform.colors(composer).outline
            // Reuse the click wrapper while the callback stays the same.
            composer.startReplaceableGroup(405457523)
            val action = onClick
            val changed = composer.changed(action)
            var remembered = composer.rememberedValue()
            // The wrapper is built again when the callback differs from the last composition or
            // nothing has been stored yet, as on the first composition.
            if (changed || remembered == Composer.Empty) {
                remembered = ActionButtonClick(action)
                composer.updateRememberedValue(remembered)
            }
            @Suppress("UNCHECKED_CAST")
            val clickHandler = remembered as () -> Unit
            composer.endReplaceableGroup()
            PrimaryActionButton(
                null,
                2131231105,
                secondaryDrawable,
                primaryColor,
                onPrimaryColor,
                buttonCorner,
                outlineColor,
                clickHandler,
                composer,
                0,
                1
            )
            // The spacer is always drawn after the button, so its height sets the gap below the
            // button.
            ProfileComponents.consumeSpacer(
                composer,
                Modifier.height(RuntimePlatform.dimens(composer).sectionSpacing)
            )
        }
        return Unit
    }
}
