/*
 * Draws a profile card from a PremiumHealthItem: an icon, a header and subtitle, and a full-width
 * button that calls onProfileSelectionClick. Colors, spacing and typography come from AppTheme.
 * The header, subtitle and button label are turned into strings with asString, using the current
 * Android context.
 */
package unnamed

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ElevatedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource

@Composable
public fun ProfileSection(
  state: ListItem.PremiumHealthItem,
  onProfileSelectionClick: () -> Unit,
): Unit {
  Column(
    modifier = Modifier
      .background(color = AppTheme.colors.sectionBackground, shape = RectangleShape)
      .padding(AppTheme.dimens.sectionPadding),
  ) {
    // A null contentDescription lets accessibility services treat the icon as decorative and skip
    // it.
    Image(painter = painterResource(id = state.icon.id), contentDescription = null)
    Spacer(modifier = Modifier.height(AppTheme.dimens.illustrationSpacing))
    Column {
      Text(
        text = state.header.asString(LocalContext.current),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.title,
      )
      Spacer(modifier = Modifier.height(AppTheme.dimens.textSpacing))
      Text(
        text = state.subtitle.asString(LocalContext.current),
        color = AppTheme.colors.textPrimary,
        style = AppTheme.typography.body,
      )
    }
    // sectionPadding also sets the gap above the button, matching the card's inner padding.
    Spacer(modifier = Modifier.height(AppTheme.dimens.sectionPadding))
    // The button fills the card width and takes its container and content colors from the theme
    // instead of the Material defaults.
    ElevatedButton(
      onClick = onProfileSelectionClick,
      modifier = Modifier.fillMaxWidth(),
      colors = ButtonDefaults.elevatedButtonColors(
        containerColor = AppTheme.colors.buttonContainer,
        contentColor = AppTheme.colors.buttonContent,
      ),
    ) {
      Text(text = state.buttonLabel.asString(LocalContext.current))
    }
  }
}
