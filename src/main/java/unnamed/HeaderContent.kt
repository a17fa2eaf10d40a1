/*
 * Draws a Header with the given title and subtitle, as a composable lambda with a HeaderScope
 * receiver.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class HeaderContent(
    private val title: String,
    private val subtitle: String
) : @Composable HeaderScope.() -> Unit {
    @Composable
    override fun invoke(scope: HeaderScope) {
        Header(
            modifier = Modifier
                .padding(horizontal = LocalDimensions.current.medium)
                .padding(
                    top = LocalDimensions.current.medium,
                    bottom = LocalDimensions.current.large
                ),
            headerTitle = title,
            headerSmallTitle = subtitle,
        )
    }
}
