/*
 * Tracks a listing-status event once the state holds a clinic id and the status names a listed
 * clinic, then increments the version; otherwise it logs the missing id.
 */
package unnamed

import kotlinx.coroutines.flow.update
import se.elnefen.listing.listening.model.EventData

suspend fun ListeningModeViewModel.OnJavaScriptUpdateContinuation(data: EventData) {
    requireStateClinicId()?.let { clinicId ->
        val status = data as EventData.CurrentListingStatus
        if (status.listedAtClinicName != null && status.listedAtClinicId != null) {
            clinicId
        } else {
            null
        }
    }?.let { clinicId ->
        val version = state.value.version
        this.analytics.track(version, clinicId)
        mutableState.update { currentState -> currentState.copy(version = currentState.version + 1) }
    } ?: Logger.log("CurrentListingStatus: Missing clinic id!")
}
