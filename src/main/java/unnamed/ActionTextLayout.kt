package unnamed

import androidx.compose.ui.layout.AlignmentLine
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/*
 * Text on one line ➜ centre text vertically, action aligned to the text's first baseline
 * Text on multiple lines ➜ first line should be at fixed distance from top, action centred vertically
 */
class ActionTextLayout : MeasurePolicy {

  override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
    // The action is measured with the full incoming constraints; a missing "action" child throws
    // NoSuchElementException.
    val actionPlaceable = measurables.first { it.layoutId == "action" }.measure(constraints)
    // Width left for the text after the action and its end spacing, e.g. maxWidth 400, action 48,
    // spacing 16 gives 336.
    val actionLeftSpacing = (constraints.maxWidth - actionPlaceable.width) - ActionEndSpacing.roundToPx()
    // Raised to minWidth so the text constraints keep maxWidth >= minWidth, even when the action
    // leaves no room.
    val textMaxLayoutWidth = (actionLeftSpacing).coerceAtLeast(constraints.minWidth)
    // minHeight is dropped so the text is not stretched to the layout's minimum height.
    val textPlaceable = measurables.first { it.layoutId == "text" }.measure(constraints.copy(minHeight = 0, maxWidth = textMaxLayoutWidth))

    // Both baselines are required because comparing them is how single-line text is detected.
    val textFirstBaseline = textPlaceable[FirstBaseline].also { if (it == AlignmentLine.Unspecified) throw IllegalArgumentException("No baselines for text") }
    val textLastBaseline = textPlaceable[LastBaseline].also { if (it == AlignmentLine.Unspecified) throw IllegalArgumentException("No baselines for text") }

    // Check if text is single-line (first & last baseline are the same).
    val isTextOneLine = textFirstBaseline == textLastBaseline

    // The action sits at the right edge.
    val actionPlaceX = constraints.maxWidth - actionPlaceable.width

    // Define variables to be used for the main layout block.
    val textTopSpacing: Int
    val layoutHeight: Int
    val actionCalculatedTop: Int

    if (isTextOneLine) {
      // Single-line text: Centre text vertically
      // Layout height is the greater of the minimum height and the action height.
      layoutHeight = maxOf(ActionMinHeight.roundToPx(), actionPlaceable.height)
      // Centres the text, e.g. layoutHeight 56 and text height 20 give a top offset of 18.
      textTopSpacing = (layoutHeight - textPlaceable.height) / 2

      // May be Unspecified, in which case the action is pinned to the top instead.
      val actionFirstBaseline = actionPlaceable[FirstBaseline]

      // Align baselines

      actionCalculatedTop = if (actionFirstBaseline != AlignmentLine.Unspecified) {
        // Move the action so that its first baseline lines up with the text's first baseline.
        textFirstBaseline + textTopSpacing - actionFirstBaseline
      } else {
        // Without a baseline the action stays at the top
        0
      }
    } else {
      // Multi-line text: Position text so its first baseline is at the desired distance from the top.
      textTopSpacing = TextTopSpacing.roundToPx() - textFirstBaseline

      // Layout height is the greater of the minimum height or the content height.
      layoutHeight = maxOf(ActionHeight.roundToPx(), textPlaceable.height + textTopSpacing)
      // Centres the action in the final height, e.g. height 80 and action 48 give 16.
      actionCalculatedTop = (layoutHeight - actionPlaceable.height) / 2
    }

    return layout(constraints.maxWidth, layoutHeight) {
      textPlaceable.place(0, textTopSpacing)
      actionPlaceable.place(x = actionPlaceX, y = actionCalculatedTop)
    }
  }

}
