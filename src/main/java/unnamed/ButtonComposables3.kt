/*
 * Holds ready-made composable lambdas as single shared instances for button and bar slots. They
 * cover an empty slot, a tinted icon, a styled title and three plain text labels.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

object ButtonComposables3 {

  val emptyContent: @Composable () -> Unit = {}

  @JvmField
  val actionContent: @Composable () -> Unit = {
    Icon(
      DefaultSearchIcons(),
      contentDescription = stringResource(R.string.requestHelpButtonDescription),
      tint = LocalAppColors.current.secondaryContent
    )
  }

  val secondaryLabelContent: @Composable () -> Unit = {
    Text(
      stringResource(2131951657),
      style = LocalPatientTextStyles.current.navBarTitle
    )
  }

  /**
   * The RowScope receiver lets these fill a Material button's row content slot.
   */
  val tertiaryButtonLabelA: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.age),
    )
  }

  val tertiaryButtonLabelB: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.month),
    )
  }

  val tertiaryButtonLabelC: @Composable RowScope.() -> Unit = {
    Text(
      stringResource(R.string.setupFAQLabel),
    )
  }

}
