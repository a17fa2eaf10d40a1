/*
 * Draws a full-width, bottom-aligned row of 23 food icons that shows only the last count of them.
 * Each hidden icon leaves an empty slot of equal width.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun IconRow(count: Int, modifier: Modifier = Modifier) {
    val iconsList = listOf(
        R.drawable.fresh_orange, R.drawable.fresh_broccoli, R.drawable.fresh_avocado,
        R.drawable.pasta, R.drawable.pasta2, R.drawable.pasta3, R.drawable.pasta4,
        R.drawable.pasta5, R.drawable.pasta6, R.drawable.pasta7, R.drawable.fresh_fish,
        R.drawable.fresh_tomato, R.drawable.fresh_carrot, R.drawable.fresh_grape,
        R.drawable.fresh_lemon, R.drawable.fresh_greenappl, R.drawable.fresh_redappl,
        R.drawable.fresh_bluebrry, R.drawable.fresh_greenbean, R.drawable.fresh_redgrape,
        R.drawable.pasta8, R.drawable.pasta9, R.drawable.pasta10,
    )

    // A count above 23 shows every icon. A count of 5 gives a start of 18, so indexes 18 to 22
    // draw icons and 0 to 17 become spacers. A count of 0 or less draws none.
    val startIndex = if (count > iconsList.size) 0 else iconsList.size - count
    Row(modifier = modifier
            .fillMaxWidth(), verticalAlignment = Alignment.Bottom) {
        // Every index gets a child of weight 1, so each visible icon keeps the same width and
        // place whatever the count is.
        iconsList.forEachIndexed { index, it ->
            if (index >= startIndex) {
                Icon(
                    painter = painterResource(id = it),
                    contentDescription = null,
                    modifier = Modifier
                        .weight(1f, true),
                    tint = AppTheme.colors.iconTint,
                )
            } else {
                Spacer(modifier = Modifier.weight(1f, true))
            }
        }
    }
}
