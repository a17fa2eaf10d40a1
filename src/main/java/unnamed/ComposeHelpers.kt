/*
 * Provides a component whose attach step does nothing, plus static helpers used by Compose code: a
 * long hash, an anchor link, a focusable modifier, creation and remembering of a navigation
 * controller, and an int comparison. createNavController registers three navigators on a new
 * controller. rememberNavController keeps a controller across compositions and saved state, then
 * adds the caller's navigators.
 */
package unnamed

import android.content.Context
import androidx.compose.foundation.FocusableKt
import androidx.compose.runtime.Composer
import java.util.Arrays
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

@ComponentMarker
class ComposeHelpers : AttachableComponent {
    override fun onAttach(context: Context) {
        // Nothing to set up.
    }

    override fun createConfig(): ComponentConfig {
        return ComponentConfig(0)
    }

    companion object {
        @JvmStatic
        fun hashLong(l: Long): Int {
            // Folds the high 32 bits into the low ones, as Long.hashCode does; for 0x1_0000_0001
            // the shift gives 1, the xor gives 0x1_0000_0000, and the Int result is 0.
            return (l xor (l ushr 32)).toInt()
        }

        @JvmStatic
        fun constrain(
            n: ConstraintScope,
            v: AnchorBuilder.VerticalAnchor
        ) {
            n.link(v, 0, 0)
        }

        @JvmStatic
        fun focusable(
            enabled: Boolean,
            focusRequester: UiFocusRequester,
            interactionSource: UiInteractionSource?,
            focusCallback: Function1<*, *>
        ): Modifier {
            return FocusableKt.focusable(
                androidx.compose.ui.focus.Code.Code(
                    androidx.compose.ui.focus.I.Code(Modifier, focusRequester),
                    focusCallback
                ),
                enabled,
                interactionSource
            )
        }

        @JvmStatic
        fun createNavController(context: Context): AppNavController {
            val controller = AppNavController(context)
            val provider = controller.navigatorProvider
            // The graph navigator is handed the provider itself, so the provider is read from the
            // controller before that navigator is built.
            provider.addNavigator(GraphNavigator(provider))
            controller.navigatorProvider.addNavigator(ScreenNavigator())
            controller.navigatorProvider.addNavigator(DialogScreenNavigator())
            return controller
        }

        @JvmStatic
        fun rememberNavController(navigators: Array<AppNavigator>, k: Composer): AppNavController {
            val localContext = k.consume(LocalContext) as Context
            val inputs = Arrays.copyOf(navigators, navigators.size)
            val restore = NavControllerRestore(0, localContext)
            val saver = StateSaver(NavControllerSave.INSTANCE, restore)
            // The factory is rebuilt when the context changes or on first composition, and
            // otherwise reused from the remembered slot.
            val changed = k.changed(localContext)
            var factory = k.rememberedValue()
            if (changed || factory === Composer.Companion.Empty) {
                factory = ContextFactory(1, localContext)
                k.updateRememberedValue(factory)
            }
            val controller = SaveableState.rememberSaveable(inputs, saver, null, factory as Function0<*>, k, 0, 4) as AppNavController
            // Runs on every composition, for both newly created and restored controllers.
            for (navigator in navigators) {
                controller.navigatorProvider.addNavigator(navigator)
            }
            return controller
        }

        @JvmStatic
        fun intsEqual(i: Int, i2: Int): Boolean {
            val r: Boolean = i == i2
            return r
        }
    }
}
