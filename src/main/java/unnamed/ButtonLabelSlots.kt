/*
 * Holds ready-made composable lambdas that callers pass as slot content: four icon slots, one
 * centered body text row and two button label texts. The four icon slots draw the same LeadingIcon
 * and differ only in which string resource supplies the content description. The button label
 * slots take a RowScope receiver so they fit row-scoped content parameters, while the others take
 * no receiver. Each lambda looks up its strings when it is composed.
 */
package unnamed

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

object ButtonLabelSlots {
  /**
   * The content description is the text accessibility services announce for the icon, so each slot
   * gives the same image a different spoken label.
   */
  val leadingIconSlot: @Composable () -> Unit = {
    Icon(
      imageVector = LeadingIcon,
      contentDescription = stringResource(2131952710)
    )
  }

  val verifyDescription: @Composable () -> Unit = {
    Icon(
      imageVector = LeadingIcon,
      contentDescription = stringResource(2131952711)
    )
  }

  val infoDescription: @Composable () -> Unit = {
    Icon(
      imageVector = LeadingIcon,
      contentDescription = stringResource(2131952712)
    )
  }

  val resendDescription: @Composable () -> Unit = {
    Icon(
      imageVector = LeadingIcon,
      contentDescription = stringResource(2131952708)
    )
  }

  val bodyTextSlot: @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
      // The text fills the width minus end padding only, so its centered text sits half the medium
      // spacing left of the true center.
      Text(
        text = stringResource(R.string.mobile_verfication_description),
        modifier = Modifier.fillMaxWidth().padding(end = AppTheme.spacing.medium),
        textAlign = TextAlign.Center,
        style = AppTheme.textStyles.heading4
      )
    }
  }

  val primaryButtonSlot: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.verify_button_label))
  }

  val tertiaryButtonSlot: @Composable RowScope.() -> Unit = {
    Text(text = stringResource(R.string.verify_change_phone_number_label))
  }
}
