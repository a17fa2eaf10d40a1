package unnamed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity

/**
 * Its children in rows that wrap, spacing pixels apart across and down, each row at the end as the
 * chat's other choice rows (ChoiceMessageView).
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SpacedLayout(spacing: Int, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    val gap = with(LocalDensity.current) { spacing.toDp() }
    FlowRow(
        modifier = modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(gap, Alignment.End),
        verticalArrangement = Arrangement.spacedBy(gap),
    ) { content() }
}
