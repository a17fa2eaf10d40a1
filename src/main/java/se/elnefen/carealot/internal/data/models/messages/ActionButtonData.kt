package se.elnefen.carealot.internal.data.models.messages

import kotlinx.serialization.Serializable
import se.elnefen.carealot.internal.data.models.chat.ButtonMessageAction

/**
 * Represents an action button
 */
@Serializable
data class ActionButtonData(
    /**
     * The display text on the button, what is shown to the user.
     */
    val title: String,
    /**
     * Optional event attached to the button
     */
    val event: String? = null,
    /**
     * Defines what action to perform when the button is pressed.
     */
    val action: ButtonMessageAction
)
