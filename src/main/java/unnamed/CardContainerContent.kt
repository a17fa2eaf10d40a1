/*
 * Shows the summary, details, history and documents cards in that fixed order as one full-width,
 * default-styled list, passing the same RecordTab callback to each card.
 */
package unnamed

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun CardContainerContent(onChange: (RecordTab) -> Unit) {
    ItemList(
        items = listOf<@Composable () -> Unit>(
            { RecordSummaryCard(onChange) },
            { RecordDetailsCard(onChange) },
            { RecordHistoryCard(onChange) },
            { RecordDocumentsCard(onChange) },
        ).toStableList(),
        style = ItemListStyle.Default,
        modifier = Modifier.fillMaxWidth(),
    )
}
