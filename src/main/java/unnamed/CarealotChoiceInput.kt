/*
 * Holds one choice's shown text, its id and the action run when it is picked.
 */
package unnamed

data class CarealotChoiceInput(
  val text: String,
  val id: String,
  val onSelect: () -> Unit
)
