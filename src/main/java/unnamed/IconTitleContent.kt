/*
 * Lays out a padded column with a tinted icon above a title.
 */
package unnamed

import androidx.compose.foundation.text.BasicText
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

@Composable
fun IconTitleContent(iconRes: Int, title: String) {
    Column(modifier = Modifier.padding(AppTheme.dimens.contentPadding)) {
        // A null contentDescription makes the icon decorative, so accessibility services read only
        // the title.
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(AppTheme.dimens.iconSize),
            tint = AppTheme.colors.iconTint
        )
        // The spacer sets the gap between icon and title; with no spacer, the two would touch.
        Spacer(modifier = Modifier.height(AppTheme.dimens.iconSpacing))
        BasicText(text = title, style = AppTheme.typography.navBarTitle)
    }
}
