package unnamed

import se.elnefen.carealot.internal.data.service.chat.MedicineSuggestion

/**
 * A recently picked medicine suggestion as a row of the prescription search, known by the
 * suggestion's name.
 */
data class SuggestionItem(val suggestion: MedicineSuggestion) : IdentifiedItem(suggestion.name) {
    override fun id(): String = suggestion.name
}
