/*
 * Renders one dialog list entry. An empty state shows a body text with the plural string chosen
 * for quantity zero; otherwise a header shows the title and subtitle, both resolved against the
 * current context.
 */
package unnamed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.LazyItemScope

@Composable
fun LazyItemScope.dialogItemContent(v: ProfileUiPartialState) {
    if (v.isEmpty) {
        // Quantity 0 selects whichever plural category the current locale uses for zero.
        BodyText(
            modifier = Modifier.padding(bottom = LocalSpacing.current.itemSpacing),
            text = LocalContext.current.resources.getQuantityString(R.plurals.feature_journal_impl_se, 0),
        )
    } else {
        HeaderText(
            modifier = Modifier.padding(
                top = LocalSpacing.current.itemSpacing,
                bottom = LocalSpacing.current.itemSpacing,
            ),
            text = v.title.resolve(LocalContext.current),
            subtitle = v.subtitle.resolve(LocalContext.current),
        )
    }
}
