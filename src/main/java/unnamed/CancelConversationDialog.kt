package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource

@Composable
fun CancelConversationDialog(
  modifier: Modifier = Modifier,
  onCancelConversationClicked: () -> Unit,
  onDismissClicked: () -> Unit
) {
  Column(
    modifier = modifier
      .background(AppColors.current.background, RectangleShape)
      .padding(vertical = AppTheme.spacing.small)
  ) {
    // Two stacked text buttons. The cancel action is drawn in the primary text colour, while
    // dismiss keeps the default colour of TertiaryTextButton.
    TertiaryTextButton(text = stringResource(R.string.cancel_conversation), onClick = onCancelConversationClicked, color = AppColors.current.textPrimary)
    TertiaryTextButton(text = stringResource(R.string.dismiss), onClick = onDismissClicked)
  }
}
