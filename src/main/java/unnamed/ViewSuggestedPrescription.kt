package unnamed

import se.elnefen.carealot.internal.data.service.chat.MedicineSuggestion

/**
 * A medicine suggestion as a row of the prescription search, known by the suggestion's name; the
 * whole suggestion stays available.
 */
data class ViewSuggestedPrescription(val suggestion: MedicineSuggestion) : IdentifiedItem(suggestion.name) {
    override fun id(): String = suggestion.name
}
