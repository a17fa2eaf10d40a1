/*
 * Composable content for one ClinicOverview.Screen. The first screen ordinal shows the clinic list
 * and the second shows the clinic map, both driven by the same state and onAction, with padding
 * read from the CardTheme composition local. Any other ordinal draws nothing.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer
class ScreenContent(
    @JvmField val state: ClinicListState<Clinic>,
    @JvmField val onAction: (Clinic) -> Unit,
) : ArityLambda(3), ComposeFunction {
    override fun invoke(
        screenArg: Any?,
        composerArg: Any?,
        changedArg: Any?,
    ): Any {
        val screen = screenArg as ClinicOverview.Screen
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // Skip only when the screen is unchanged and the composer allows skipping.
        val dirty = if ((changed and 0xe) == 0) changed or (if (composer.changed(screen)) 4 else 2) else changed
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            when (screen.ordinal) {
                0 -> {
                    // Each branch opens its own replaceable group with a distinct key, so
                    // switching screens replaces one branch's content with the other's.
                    composer.startReplaceableGroup(524699041)
                    composer.startReplaceableGroup(129816000)
                    val themeKey = CardThemeLocals.LocalCardTheme
                    val theme = composer.consume(themeKey) as CardTheme
                    composer.endReplaceableGroup()
                    val padded = androidx.compose.foundation.layout.C.F(modifier, theme.screenPadding, 0.0f, 2)
                    // CardTheme is read a second time, each read in its own group keyed 129816000,
                    // and this second read supplies the bottom padding.
                    composer.startReplaceableGroup(129816000)
                    val bottomTheme = composer.consume(themeKey) as CardTheme
                    composer.endReplaceableGroup()
                    val listModifier =
                        androidx.compose.foundation.layout.C.L(padded, 0.0f, 0.0f, 0.0f, bottomTheme.screenPadding, 7)
                    ClinicList.Content(state, onAction, listModifier, composer, 0, 0)
                    composer.endReplaceableGroup()
                }

                1 -> {
                    composer.startReplaceableGroup(525117231)
                    val filled = androidx.compose.foundation.layout.S.Z(modifier, 1.0f)
                    composer.startReplaceableGroup(129816000)
                    val themeKey = CardThemeLocals.LocalCardTheme
                    val theme = composer.consume(themeKey) as CardTheme
                    composer.endReplaceableGroup()
                    val top = theme.mapTopPadding
                    composer.startReplaceableGroup(129816000)
                    val bottomTheme = composer.consume(themeKey) as CardTheme
                    composer.endReplaceableGroup()
                    val mapModifier =
                        androidx.compose.foundation.layout.C.L(filled, 0.0f, top, 0.0f, bottomTheme.mapBottomPadding, 5)
                    ClinicMap.Content(state, onAction, mapModifier, composer, 0, 0)
                    composer.endReplaceableGroup()
                }

                else -> {
                    // Other ordinals still open and close a group, so nothing is drawn for them.
                    composer.startReplaceableGroup(525560810)
                    composer.endReplaceableGroup()
                }
            }
        }
        return Unit
    }
}
