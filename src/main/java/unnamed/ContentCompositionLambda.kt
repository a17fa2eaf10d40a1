/*
 * Places a back arrow icon in a vertically centred row and passes the click handler straight to
 * the icon.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment

@Composable
private fun BackButtonWithContent(onClick: () -> Unit) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
  ) {
    BackArrowIcon(onClick)
  }
}
