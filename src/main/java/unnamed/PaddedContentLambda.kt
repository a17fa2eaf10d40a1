/*
 * A composable body that places content in a top-start Box, extending the caller's modifier with
 * the given padding. Inside, it provides the content color and the label text style. The color is
 * taken from the item colors for the given enabled flag, so a disabled item gets its disabled
 * content color.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlin.Function3

class PaddedContentLambda
    (private val padding: Float, private val state: ItemColors, private val enabled: Boolean, private val content: Function2<Composer, Int, Unit>) :
    Function3<Modifier, Composer, Int, Unit> {
    override fun invoke(modifier: Modifier, composer: Composer, changed: Int) {
        Box(
            modifier = modifier.withPadding(padding),
            contentAlignment = Alignment.TopStart,
            content = {
                ProvideContentStyle(
                    color = state.contentColor(enabled).value,
                    textStyle = LocalTextStyles.current.label,
                    content = content
                )
            }
        )
    }
}
