package unnamed

import kotlinx.collections.immutable.toImmutableList

/**
 * Sets selected to showAll on matching patients of the listing offer and recomputes
 * signingPossible from the result.
 */
class PatientFilterReducer(private val showAll: Boolean) :
    (ListingOfferViewModel.Presentation?) -> ListingOfferViewModel.Presentation {
    /**
     * This is always null, so every patient matches and the whole list is selected or cleared.
     */
    private val filterQuery: String? = null

    override fun invoke(state: ListingOfferViewModel.Presentation?): ListingOfferViewModel.Presentation {
        // Only the patient list states can be updated. Adult, ListedAdult, Empty or a null state
        // throws IllegalStateException.
        return when (val presentation = state?.listingState) {
            is ListingOfferViewModel.ListingState.AdultAndChildren -> {
                val patients = presentation.patients.updateWhere(
                    { filterQuery == null || it.patient.id == filterQuery },
                    { it.copy(selected = showAll) }
                ).toImmutableList()
                // Safe here because a non-null presentation implies state is non-null.
                state!!.copy(
                    listingState = ListingOfferViewModel.ListingState.AdultAndChildren(patients),
                    signingPossible = patients.any { it.selected }
                )
            }
            is ListingOfferViewModel.ListingState.Children -> {
                val patients = presentation.patients.updateWhere(
                    { filterQuery == null || it.patient.id == filterQuery },
                    { it.copy(selected = showAll) }
                ).toImmutableList()
                state!!.copy(
                    listingState = ListingOfferViewModel.ListingState.Children(patients),
                    signingPossible = patients.any { it.selected }
                )
            }
            is ListingOfferViewModel.ListingState.Adult,
            is ListingOfferViewModel.ListingState.ListedAdult,
            is ListingOfferViewModel.ListingState.Empty,
            null -> throw IllegalStateException("Illegal state to update")
        }
    }
}

/** The list with each element that matches replaced by its update. */
private fun <T> List<T>.updateWhere(predicate: (T) -> Boolean, update: (T) -> T): List<T> =
    map { if (predicate(it)) update(it) else it }
