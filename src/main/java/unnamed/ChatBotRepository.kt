/*
 * Fetches medicine suggestions for a locale from the chat bot API and maps the transfer objects
 * into domain MedicineSuggestion values with their Medicine products.
 */
package unnamed

import se.elnefen.carealot.internal.data.service.chat.Medicine
import se.elnefen.carealot.internal.data.service.chat.MedicineSuggestion

class ChatBotRepository internal constructor(
    internal val api: ChatBotApi,
) {
    /**
     * A Failure from the API is returned unchanged, so callers see the same error value the API
     * produced.
     */
    suspend fun getMedicineSuggestions(locale: String): Result2<List<MedicineSuggestion>> =
        when (val result = api.getMedicineSuggestions(locale)) {
            is Result2.Success -> {
                // The mapping keeps the order of the suggestions and of each suggestion's
                // products, and an empty list from the API gives an empty Success. Each product is
                // built positionally, so the argument order must match Medicine's constructor.
                Result2.Success(
                    result.value.map { medicineSuggestionDTO ->
                        MedicineSuggestion(
                            name = medicineSuggestionDTO.name,
                            products = medicineSuggestionDTO.products.map { medicineDTO ->
                                // The second value is the name of the enclosing suggestion
                                Medicine(
                                    medicineDTO.id,
                                    medicineSuggestionDTO.name,
                                    medicineDTO.strength,
                                    medicineDTO.form,
                                    medicineDTO.atcCode,
                                    medicineDTO.tags,
                                    medicineDTO.icon
                                )
                            }
                        )
                    }
                )
            }
            is Result2.Failure -> result
        }
}
