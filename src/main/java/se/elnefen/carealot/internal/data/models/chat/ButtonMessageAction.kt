package se.elnefen.carealot.internal.data.models.chat

import kotlinx.serialization.Serializable

/** Representation of the actions that can be used in button messages. */
@Serializable(with = ButtonMessageActionSerializer::class)
sealed class ButtonMessageAction {

    @Serializable
    data class WebViewAction(
        val uri: String,
        val type: String
    ) : ButtonMessageAction()

    /**
     * Keeps only the type string, so an action without a uri can still be represented.
     */
    @Serializable
    data class Unknown(
        val type: String
    ) : ButtonMessageAction()
}
