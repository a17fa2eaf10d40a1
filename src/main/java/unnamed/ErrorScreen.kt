/*
 * Renders a full-width error banner: a surface with square top corners and rounded bottom corners
 * holding a large bold title and a subtitle beside a clickable wifi-off icon, with a full-width
 * button underneath. All three texts arrive as UiText and are turned into strings with the current
 * Android context. The two callbacks are the screen's only outputs: the icon fires
 * onSettingsClicked and the button fires onCallToActionClicked.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun ErrorScreen(
    title: UiText,
    subTitle: UiText,
    callToActionText: UiText,
    onCallToActionClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The context is read once here and reused to resolve all three UiText values below.
    val context = LocalContext.current
    // Only the bottom corners are rounded
    Surface(
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight(),
        shape = RoundedCornerShape(
            topStart = CornerSize(0),
            topEnd = CornerSize(0),
            bottomEnd = CornerSize(LocalShapeDimensions.current.cornerRadius),
            bottomStart = CornerSize(LocalShapeDimensions.current.cornerRadius)
        ),
        color = LocalSurfaceColors.current.container
    ) {
        // The fixed top, bottom and horizontal padding come before statusBarsPadding in the chain,
        // so the status-bar inset is added on top of them rather than replacing them.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = AppTheme.dimens.extraLarge, bottom = AppTheme.dimens.large)
                .padding(horizontal = AppTheme.dimens.large)
                .statusBarsPadding(),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.large)
        ) {
            // The inner column keeps the header row and the button a small gap apart.
            Column(
                verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.small)
            ) {
                Row(modifier = Modifier.fillMaxWidth()) {
                    // weight(1f) gives the text column all the width the icon leaves, so a long
                    // title wraps instead of pushing the icon out of the row.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.small)
                    ) {
                        // The style starts from titleLarge and overrides size, weight, font family
                        // and line height; a 44sp line height over a 40sp font leaves 4sp of
                        // leading.
                        Text(
                            text = title.asString(context),
                            style = AppTheme.typography.titleLarge.copy(
                                fontSize = 40.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = FontFamily(Font(2131296262)),
                                lineHeight = 44.sp
                            )
                        )

                        Text(
                            text = subTitle.asString(context),
                            style = AppTheme.typography.bodyMedium
                        )
                    }

                    // The icon has no content description, yet it is clickable and calls
                    // onSettingsClicked; its size uses the extraLarge dimension.
                    Image(
                        painter = painterResource(id = R.drawable.ic_baseline_signal_wifi_off_24),
                        contentDescription = null,
                        modifier = Modifier
                            .size(AppTheme.dimens.extraLarge)
                            .clickable(onClick = onSettingsClicked)
                    )
                }

                // buttonColors with primary and onPrimary draws this outlined button filled; its
                // medium top padding adds to the small column spacing above it.
                OutlinedButton(
                    onClick = onCallToActionClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = AppTheme.dimens.medium),
                    colors = ButtonDefaults.buttonColors(
                        backgroundColor = AppTheme.colors.primary,
                        contentColor = AppTheme.colors.onPrimary
                    )
                ) {
                    Text(
                        text = callToActionText.asString(context)
                    )
                }
            }
        }
    }
}
