/*
 * A composable that lays its content out in a vertically scrolling column filled with one colour.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * A scrolling column on a solid background colour.
 */
@Composable
fun ColoredContainer(
    color: Color,
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit,
) {
    // background comes before verticalScroll, so the colour fills the column's fixed bounds and
    // stays in place while the content scrolls over it.
    Column(
        modifier = modifier
            .background(color)
            .verticalScroll(rememberScrollState()),
        content = content,
    )
}
