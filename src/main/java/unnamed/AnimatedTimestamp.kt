/*
 * Shows the caller's content in a column, and a tap toggles an animated short-time label for the
 * given instant below it. The visible state comes either from a process-wide map keyed by the
 * timestamp or from saveable composition state. A long press is handed to the caller.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material.Text
import java.time.ZonedDateTime

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AnimatedTimestamp(
  created : ZonedDateTime,
  visible : MutableState<Boolean> = if (SharedTimestampStates.enabled) {
    // one shared state per timestamp, kept outside the composition
    SharedTimestampStates.states.getOrPut(created) { mutableStateOf(false) }
  } else {
    // Saveable state keeps the toggle across configuration changes.
    rememberSaveable { mutableStateOf(false) }
  },
  interactionSource : MutableInteractionSource = remember { MutableInteractionSource() },
  highlighted : Boolean = false,
  onLongClick : () -> Unit = {},
  content : @Composable () -> Unit,
) = Column(
  Modifier.combinedClickable(
    interactionSource,
    indication = null,
    onClick = { visible.value = !visible.value },
    onLongClick = onLongClick
  ),
  horizontalAlignment = if (highlighted) Alignment.End else Alignment.Start,
) {
  content()

  AnimatedVisibility(visible.value) {
    // Formatting runs only while the label is composed, not for hidden timestamps.
    val text = DateFormatUtils.shortTimeFormat.format(created)

    Text(
      text = text,
      color = LocalAppColors.current.secondaryContent,
      style = LocalPatientTextStyles.current.bodyXs,
    )
  }
}
