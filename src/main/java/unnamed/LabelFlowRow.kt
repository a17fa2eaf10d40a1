/*
 * Emits one Text per label into the enclosing FlowRow, letting labels wrap onto further lines. An
 * empty list emits nothing. Colour comes from LocalColors.textSecondary and style from
 * LocalPatientTextStyles.bodyM.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.runtime.Composable

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun FlowRowScope.LabelFlowRow(
    labels: List<String>
) {
    labels.forEach { label ->
        val dimens = LocalColors.current
        val theme = LocalPatientTextStyles.current
        Text(
            text = label,
            color = dimens.textSecondary,
            style = theme.bodyM
        )
    }
}
