/*
 * Shows a full-width block on the theme background with a baby illustration above a header and a
 * description. Its children are centred horizontally, and both texts are resolved from UiText
 * against the current context.
 */
package unnamed

import androidx.compose.material.Text
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

@Composable
fun TextHeaderDescription(header: UiText, description: UiText) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background, RectangleShape)
            .padding(
                horizontal = AppTheme.spacing.medium,
                vertical = AppTheme.spacing.large,
            ),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription makes accessibility services treat the image as decorative and
        // skip it.
        Image(painterResource(R.drawable.ic_baby), contentDescription = null)
        // A large gap separates the image from the header, while only a small gap sits between the
        // header and the description.
        Spacer(modifier = Modifier.height(AppTheme.spacing.large))
        Text(
            header.resolve(LocalContext.current),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.heading3,
        )
        Spacer(modifier = Modifier.height(AppTheme.spacing.small))
        Text(
            description.resolve(LocalContext.current),
            color = AppTheme.colors.textPrimary,
            style = AppTheme.typography.bodyM.copy(textAlign = TextAlign.Center),
        )
    }
}
