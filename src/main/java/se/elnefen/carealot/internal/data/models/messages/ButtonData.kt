/*
 * Serializable button description holding a title, a ButtonMessageAction and an optional event.
 */
package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable

import se.elnefen.carealot.internal.data.models.chat.ButtonMessageAction

/**
 * Because event defaults to null, JSON lacking that key still decodes.
 */
@Serializable
data class ButtonData(
  val title: String,
  val event: String? = null,
  val action: ButtonMessageAction
)
