/*
 * Pairs display text with the mapping between original and shown offsets.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

data class TransformedText(
  val text: AnnotatedString,
  val offsetMapping: OffsetMapping,
)
