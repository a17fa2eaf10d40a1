/*
 * Turns children into registration requests, keeping only those whose id matches a patientId in a
 * non-hidden profile listing; the third request field is empty, and a failed listing fetch returns
 * that failure.
 */
package unnamed

internal class UnlistedChildrenProfilesCollector(
    private val logic: AddChildrenLogic,
) {

    suspend fun collect(
        children: List<Child>
    ): Result<List<ChildRegistrationRequest>> {
        val listings = logic.clinicRepository.fetchClinicListings()
        val listedChildrenIds = listings.map { listingsList ->
            listingsList.profileListings.filter {
                !it.hidden
            }.map { it.patientId }
        }

        return listedChildrenIds.map { ids ->
            children.filter { ids.contains(it.id) }
                .map { ChildRegistrationRequest(it.id, it.name, "") }
        }
    }
}
