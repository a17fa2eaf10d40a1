/*
 * Routes urgent care deep-link actions to navigator screens, matching the same five action strings
 * in canHandle and handleClientAction. The plain overview action fetches the patient listing to
 * choose a screen, the details action builds a booking from URI query parameters, and the three
 * suffixed overview actions open fixed action types.
 */
package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import se.elnefen.booking.models.AppointmentSource

/**
 * Handles client actions that open the urgent care feature.
 */
class UrgentCareClientActionIntentHandler(
    private val listingRepository: ListingRepository,
    private val mainDispatcher: CoroutineDispatcher,
) : ClientAction() {

    /**
     * Keep this list in step with the when in handleClientAction, which has no else branch, so a
     * string accepted here but not matched there does nothing.
     */
    override fun canHandle(action: String): Boolean = when (action) {
        "open.urgent_care_overview",
        "open.urgent_care_details",
        "open.urgent_care_overview.skin",
        "open.urgent_care_overview.night",
        "open.urgent_care_overview.day",
            -> true

        else -> false
    }

    override fun handleClientAction(navigator: Navigator, clientAction: DeepLinkTarget.Action) {
        // A navigator that is not an AppNavigator2 gives null, so every navigation call below is
        // skipped, though the overview branch still fetches the listing.
        val nuNavigator = navigator as? AppNavigator2
        // A new scope on mainDispatcher is created for each call so the suspending listing fetch
        // can finish before navigation.
        CoroutineScope(mainDispatcher).launch {
            when (clientAction.action) {
                "open.urgent_care_overview" -> {
                    val patientListing =
                        listingRepository.fetchPatientListing(forceRefresh = false).getOrNull()
                    // True when any listing has listingPossible false; e.g. flags true and false
                    // give true and open all clinics, while a failed fetch or empty list gives
                    // false and opens the listing offer.
                    val hasPossibleListing =
                        patientListing?.listings.orEmpty().any { !it.listingPossible }
                    // navigateTo runs first in both outcomes, before the follow-up screen is
                    // opened.
                    nuNavigator?.navigateTo()
                    if (hasPossibleListing) {
                        nuNavigator?.openAppointmentAction(
                            UrgentCareActionType.URGENT_CARE_ALL_CLINICS,
                        )
                    } else {
                        nuNavigator?.openListingOffer(ListingOrigin.OriginDefault, true)
                    }
                }

                "open.urgent_care_details" -> {
                    // Each required value that is missing, empty or, for type, matches no
                    // UrgentCareActionType value ends the coroutine without navigating.
                    val uri = clientAction.uri ?: return@launch
                    val clinicId = uri.getQueryParameter("clinic_id")
                        ?.ifEmpty {
                            null
                        } ?: return@launch
                    val clinicName = uri.getQueryParameter("unit_name")
                        ?.ifEmpty {
                            null
                        } ?: return@launch
                    val actionType = uri.getQueryParameter("type")
                        ?.ifEmpty { null }
                        ?.let { type -> UrgentCareActionType.entries.find { it.value == type } }
                        ?: return@launch
                    val appointmentSource = uri.getQueryParameter("source")
                        ?.ifEmpty { null }
                        ?.let { AppointmentSource.entries.firstOrNull { source -> source.value == it } }
                    // Booking opens only when a known source is given.
                    if (appointmentSource != null) {
                        nuNavigator?.openAppointmentBooking(
                            clinicId = clinicId,
                            unitName = clinicName,
                            appointmentType = actionType,
                            appointmentSource = appointmentSource,
                        )
                    }
                }

                "open.urgent_care_overview.skin" -> {
                    nuNavigator?.openAppointmentAction(UrgentCareActionType.URGENT_CARE_SKIN_MOLE)
                }

                "open.urgent_care_overview.night" -> {
                    nuNavigator?.openAppointmentAction(UrgentCareActionType.URGENT_CARE_NIGHT)
                }

                "open.urgent_care_overview.day" -> {
                    nuNavigator?.openAppointmentAction(UrgentCareActionType.URGENT_CARE)

                }
            }
        }
    }
}
