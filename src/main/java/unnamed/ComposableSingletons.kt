/*
 * Builds two shared composable lambdas once, when the object is initialized: one draws a
 * back-arrow icon tinted with the current AppColors content colour, the other draws a given string
 * in the bodyM text style. Each lambda class receives its receiver, the Composer and the change
 * flags as untyped arguments and casts them. It then either skips to the end of its group, when
 * the flags show nothing changed and the composer allows skipping, or emits its content. The
 * INSTANCE objects are wrapped by composableLambdaInstance into the two fields.
 */
package unnamed

import kotlin.jvm.internal.Lambda
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    @JvmField
    val iconContentLambda = composableLambdaInstance(-1199075869, false, IconContent.INSTANCE)

    @JvmField
    val textContentLambda = composableLambdaInstance(-261146146, false, TextContent.INSTANCE)

    /**
     * Draws the back icon with its description. The tint comes from AppColors.contentColor.
     */
    class IconContent(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
            val scope = receiver as RowScope
            val composerState = composer as Composer
            val flags = (changed as Number).toInt()
            // Skip when the inputs are unchanged and the composer allows skipping.
            if ((flags and 0x51) == 16 && composerState.skipping) {
                composerState.skipToGroupEnd()
            } else {
                val icon = Icons.AutoMirrored.Filled.ArrowBack
                val description = StringResources.stringResource(2131951679, composerState)
                composerState.startReplaceableGroup(1911301531)
                // The colour read is bracketed by its own replaceable group, so the start and end
                // calls must stay paired around it.
                val colors = composerState.consume(LocalAppColors) as AppColors
                composerState.endReplaceableGroup()
                // The tint is the contentColor's value converted to Long, read fresh on each run
                // that is not skipped.
                MaterialIcons.icon(icon, description, null, colors.contentColor.value.toLong(), composerState, 0, 4)
            }
            return Unit
        }

        companion object {
            @JvmField
            val INSTANCE = IconContent(3)
        }
    }

    /**
     * Draws the string passed as the receiver, using the bodyM style from LocalTextStyles.
     */
    class TextContent(arity: Int) : Lambda<Any?>(arity), Function3<Any?, Any?, Any?, Any?> {
        override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? {
            val text = receiver as String
            val composerState = composer as Composer
            var flags = (changed as Number).toInt()
            // If the caller left the text's change bits (0xe) empty, they are filled in here: 4
            // when the composer reports the text changed, 2 when it did not. Example: changed=16
            // with an unchanged text gives 16|2=18, and 18 and 0x5b is 18, so the group is skipped
            // while the composer is skipping. A changed text gives 20, which does not match, so
            // the text is drawn.
            if ((flags and 0xe) == 0) {
                flags = flags or if (composerState.changed(text)) 4 else 2
            }
            // Skip when the inputs are unchanged and the composer allows skipping.
            if ((flags and 0x5b) == 18 && composerState.skipping) {
                composerState.skipToGroupEnd()
            } else {
                composerState.startReplaceableGroup(-794304100)
                val styles = composerState.consume(LocalTextStyles) as PatientTextStyles
                composerState.endReplaceableGroup()
                // Only the text's change bits (flags and 0xe) are passed on to the text call.
                TextComposables.text(text, null, 0L, 0, false, 0, null, styles.bodyM, composerState, flags and 0xe, 126)
            }
            return Unit
        }

        companion object {
            /**
             * Arity 3 matches the three parameters of invoke.
             */
            @JvmField
            val INSTANCE = TextContent(3)
        }
    }
}
