/*
 * Defines two composable icon lambdas that take their padding and size from the card theme local
 * and their tint from the color scheme local, so each invocation styles itself from whatever those
 * locals provide at that point in the composition.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object ComposableLambdas4 {

    /**
     * The null is the content description, and size() with one value makes the icon square, using
     * endPadding as both width and height.
     */
    val secondaryIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = ComposerHelper.icon(), null,
            modifier = Modifier.padding(start = CompositionLocals.cardTheme.current.startPadding)
                .size(CompositionLocals.cardTheme.current.endPadding),
            tint = ColorKey.colorScheme.current.iconColor,
        )
    }

    /**
     * Same icon styling as above but with no start padding. The RowScope receiver is not used
     * in the body.
     */
    val tertiaryIconLambda: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = CloseIcon.icon(), null,
            modifier = Modifier
                .size(CompositionLocals.cardTheme.current.endPadding),
            tint = ColorKey.colorScheme.current.iconColor,
        )
    }

}
