/*
 * Builds a confirmation dialog from caller-supplied strings and callbacks; it holds no state of
 * its own, so it stays on screen for as long as the caller keeps it in composition, and pressing a
 * button never calls onDismiss.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties

/**
 * Shows an alert dialog whose title carries an info icon, followed by a centered description
 * and the accept and decline buttons stacked below each other.
 */
@Composable
fun ConfirmDialog(
  title: String,
  description: String,
  acceptText: String,
  onAccept: () -> Unit,
  declineText: String,
  onDecline: () -> Unit,
  onDismiss: () -> Unit,
  modifier: Modifier = Modifier,
) {
  // Back press and a tap outside both go to onDismiss, not onDecline, so a caller that wants
  // dismissal to count as declining has to pass the same action to both.
  AlertDialog(
    onDismissRequest = onDismiss,
    buttons = {
      Column(
        Modifier
          .fillMaxWidth()
          .background(ExtendedTheme.colors.buttonsBackground, RectangleShape)
          .padding(ExtendedTheme.dimensions.padding),
        verticalArrangement = Arrangement.Center,
      ) {
        // The button's own padding is added inside the column's theme padding, so each button's
        // content is inset twice from the dialog edge.
        TextPrimaryButton(
          onClick = onAccept,
          modifier = Modifier.fillMaxWidth().padding(ExtendedTheme.dimensions.padding),
        ) {
          Text(text = acceptText)
        }
        // The divider separates only the two buttons; nothing is drawn between the description and
        // the button area.
        Divider(color = ExtendedTheme.colors.divider)
        // The decline button only calls onDecline and does not close the dialog itself.
        TextPrimaryButton(
          onClick = onDecline,
          modifier = Modifier.fillMaxWidth().padding(ExtendedTheme.dimensions.padding),
        ) {
          Text(text = declineText)
        }
      }
    },
    modifier = modifier,
    title = {
      Row(
        modifier = Modifier.fillMaxWidth().padding(top = AppTheme.spacing.titleTopPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The title and icon are centered together as one row, so the icon sits right after the
        // title text rather than at the dialog edge.
        Text(
          text = title,
          color = AppColors.current.onSurface,
          style = AppTheme.typography.heading3,
        )
        // A null content description marks the icon as decorative, so accessibility services read
        // only the title text.
        Icon(
          imageVector = Icons.Outlined.Info,
          contentDescription = null,
          modifier = Modifier.padding(start = AppTheme.spacing.iconStartPadding),
        )
      }
    },
    text = {
      Text(
        text = description,
        modifier = Modifier.fillMaxWidth(),
        color = AppColors.current.onSurface,
        textAlign = TextAlign.Center,
        style = AppTheme.typography.bodyM,
      )
    },
    backgroundColor = AppColors.current.background,
    properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = true),
  )
}
