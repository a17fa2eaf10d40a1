/*
 * Composes inline items taken from ranges of an annotated string, and emptyItemContent is the pair
 * to pass when there are none.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder

val emptyItemContent: Pair<List<AnnotatedString.Range<Placeholder>>, List<AnnotatedString.Range<@Composable (String) -> Unit>>> = Pair(
    emptyList(),
    emptyList()
)

@Composable
fun Items(
    title: AnnotatedString,
    items: List<AnnotatedString.Range<@Composable (String) -> Unit>>,
) {
    items.forEach { range ->
        val content = range.item
        Layout(
            content = { content(title.subSequence(range.start, range.end).text) },
            measurePolicy = ItemListMeasure,
        )
    }
}
