/*
 * Shows the app bar icon as a clickable element that fills the row's width and takes its
 * horizontal padding from LocalSpacing; the icon has no content description.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * clickable comes before padding, so the tap area also covers the padding.
 */
@Composable
fun RowScope.TopAppBarContent(
              onClick: () -> Unit,
) {
    Icon(
        imageVector = appBarIcon(),
        contentDescription = null,
        modifier = Modifier
            .clickable(
                onClick = onClick,
            )
            .fillMaxWidth()
            .padding(PaddingValues(horizontal = LocalSpacing.current.horizontalPadding)),
    )
}
