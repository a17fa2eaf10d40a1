/*
 * Renders a full-width list row that explains cell weights: a weight icon at the theme's image
 * size, then the explanation text, both centred vertically, with medium padding above and large
 * padding below. All sizes, colours and text styles come from AppTheme.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

@Composable
fun LazyItemScope.WeightedItem() {
    Row(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(
                    top = AppTheme.dimens.paddingMedium,
                    bottom = AppTheme.dimens.paddingLarge,
                ),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(R.drawable.weight_24),
            contentDescription = "",
            modifier =
                Modifier
                    .size(AppTheme.dimens.imageSize),
        )


        // weight(1F) gives the text the width left after the icon and its start padding, so long
        // text wraps inside the row instead of overflowing it.
        Text(
            text = stringResource(R.string.the_weight_assigned_to_the_cell_long_press_to_see_it),
            modifier =
                Modifier
                    .padding(
                        start = AppTheme.dimens.paddingMedium,
                    ).weight(1F),
            color = AppTheme.colors.contentColor,
            style = AppTheme.typography.body,
        )
    }
}
