package unnamed

import se.elnefen.carealot.internal.data.service.chat.MedicineSuggestion

/**
 * Passes the suggestion's products to ConversationItem; the whole suggestion stays available as
 * data.
 */
data class ViewSuggestedPrescription(val data: MedicineSuggestion) : ConversationItem(data.products)
