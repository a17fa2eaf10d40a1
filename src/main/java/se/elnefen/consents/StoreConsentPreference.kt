package se.elnefen.consents

import se.elnefen.models.preferences.PreferenceEditRequest
import unnamed.ConsentToggle
import unnamed.Consents
import unnamed.Result2

internal suspend fun CommonConsentStoreWorker.storeConsentPreference(
    toggle: Consents.Type,
    updateSource: String,
): CommonConsentStoreWorker.StoreResult {
    // The enabled flag comes from the current permission state for this toggle, not from the
    // caller.
    val shouldEnableTracking = analyticsPermissions.isGranted(toggle)
    // This when has no else branch, so each new Consents.Type needs a branch before it compiles.
    val toggleName = when (toggle) {
        Consents.Type.TRACKING -> ConsentToggle.Tracking.code
        Consents.Type.MARKETING -> ConsentToggle.Marketing.code
    }

    val editRequest = PreferenceEditRequest(
        code = toggleName,
        updateSource = updateSource,
        enabled = shouldEnableTracking,
    )

    val result = when (val response = preferencesHolder.api.editPreference(editRequest)) {
        is Result2.Failure -> null
        is Result2.Success -> response.value
    }
    // Only a Success with a non-null value reports SUCCESS; a Failure always yields FAILURE.
    return if (result != null) {
        CommonConsentStoreWorker.StoreResult.SUCCESS
    } else {
        CommonConsentStoreWorker.StoreResult.FAILURE
    }
}
