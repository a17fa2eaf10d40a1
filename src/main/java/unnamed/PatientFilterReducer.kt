package unnamed

import kotlinx.collections.immutable.toImmutableList

/**
 * Sets isSelected to showAll on matching patients and recomputes hasSelectedPatients from the
 * result.
 */
class PatientFilterReducer(private val showAll: Boolean) :
    (ListingState?) -> ListingState {
    /**
     * This is always null, so every patient matches and the whole list is selected or cleared.
     */
    private val filterQuery: String? = null

    override fun invoke(state: ListingState?): ListingState {
        // Only list presentations can be updated. Loading, Empty, Error or a null state throws
        // IllegalStateException.
        return when (val presentation = state?.presentation) {
            is ListingPresentation.Patients -> {
                val patients = presentation.patients.updateWhere(
                    { filterQuery == null || it.id == filterQuery },
                    { it.copy(isSelected = showAll) }
                ).toImmutableList()
                // Safe here because a non-null presentation implies state is non-null.
                state!!.copy(
                    presentation = ListingPresentation.Patients(patients),
                    hasSelectedPatients = patients.any { it.isSelected }
                )
            }
            is ListingPresentation.SearchResults -> {
                val patients = presentation.patients.updateWhere(
                    { filterQuery == null || it.id == filterQuery },
                    { it.copy(isSelected = showAll) }
                ).toImmutableList()
                state!!.copy(
                    presentation = ListingPresentation.SearchResults(patients),
                    hasSelectedPatients = patients.any { it.isSelected }
                )
            }
            is ListingPresentation.Loading,
            is ListingPresentation.Empty,
            is ListingPresentation.Error,
            null -> throw IllegalStateException("Illegal state to update")
        }
    }
}
