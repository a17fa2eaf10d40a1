/*
 * Renders a full-width column with one fixed-height labeled value per child, evenly spaced by the
 * theme's item spacing. Below the children, a details section animates in whenever content is
 * non-null and animates out when it becomes null.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList

@Composable
fun ChildListComposable(
    children: ImmutableList,
    content: ChildDetails?,
    onSelect: (String) -> Unit,
    onAction: (Action, String, String) -> Unit
) {
    Column(
        Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(CardTheme.theme.itemSpacing)
    ) {
        children.forEach {
            LabeledValue(
                it.child,
                Modifier
                    .height(CardTheme.theme.itemHeight)
                    .padding(bottom = CardTheme.theme.spacing)
            )
        }

        AnimatedVisibility(visible = content != null) {
            // This check is needed for the smart cast. AnimatedVisibility still composes this
            // block during its exit animation, when content is already null.
            if (content != null) {
                ChildListContent(content, onSelect, onAction)
            }
        }
    }
}
