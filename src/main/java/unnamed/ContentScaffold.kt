/*
 * Both scaffold functions end in ScaffoldWindow, which takes the back handler and the scroll state
 * and wraps ScaffoldBody with the content, bars, border and colors. The icon variant builds its
 * own content: the optional top bar and the required header share an ActionRow inside a full-width
 * Box padded by 8dp. It then passes every other argument unchanged to ContentScaffold.
 */
package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Defaults are read from composition locals at the call site. contentColor is derived from
 * whatever containerColor was passed, so overriding only the container still gives a matching
 * content color.
 */
@Composable
fun ContentScaffoldWithIcon(
    onBackClick: () -> Unit,
    header: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    topBar: @Composable (() -> Unit)? = null,
    bottomBar: @Composable (() -> Unit)? = null,
    floatingAction: @Composable (() -> Unit)? = null,
    border: ScaffoldBorder = LocalScaffoldBorders.current.standard,
    containerColor: Color = LocalScaffoldColors.current.container,
    contentColor: Color = contentColorFor(containerColor),
    scrollState: ScrollState = ScrollState(0),
) = ContentScaffold(
    onBackClick = onBackClick,
    content = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 8.dp),
        ) {
            // The top bar and the header share one row of actions.
            ActionRow(8.dp, 12.dp) {
                // A null topBar emits nothing, and the header then sits alone in the row.
                topBar?.invoke()
                header()
            }
        }
    },
    modifier = modifier,
    bottomBar = bottomBar,
    floatingAction = floatingAction,
    border = border,
    containerColor = containerColor,
    contentColor = contentColor,
    scrollState = scrollState,
)

@Composable
fun ContentScaffold(
    onBackClick: () -> Unit,
    content: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    bottomBar: @Composable (() -> Unit)? = null,
    floatingAction: @Composable (() -> Unit)? = null,
    border: ScaffoldBorder = LocalScaffoldBorders.current.standard,
    containerColor: Color = LocalScaffoldColors.current.container,
    contentColor: Color = contentColorFor(containerColor),
    scrollState: ScrollState = ScrollState(0),
) = ScaffoldWindow(onBackClick, scrollState) {
    ScaffoldBody(
        content,
        modifier,
        bottomBar,
        floatingAction,
        border,
        containerColor,
        contentColor,
    )
}
