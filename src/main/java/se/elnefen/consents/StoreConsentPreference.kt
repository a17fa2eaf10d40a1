/*
 * Sends the local permission state of one analytics toggle to the preferences API and turns the
 * API response into a SUCCESS or FAILURE result.
 */
package se.elnefen.consents

import se.elnefen.models.preferences.PreferenceEditRequest
import unnamed.Analytics
import unnamed.ConsentToggle
import unnamed.Result2

internal suspend fun CommonConsentStoreWorker.storeConsentPreference(
    toggle: Analytics.Type,
    updateSource: String?,
): CommonConsentStoreWorker.StoreResult {
    // The enabled flag is read from the local permissions, so the server receives what the app
    // already holds for this toggle.
    val shouldEnableTracking = analyticsPermissions.isPermitted(toggle)
    // This when has no else branch, so each new Analytics.Type needs a branch before it compiles.
    val toggleName = when (toggle) {
        Analytics.Type.TRACKING -> ConsentToggle.Tracking.TRACKING.key
        Analytics.Type.MARKETING -> ConsentToggle.Marketing.MARKETING.key
    }

    // updateSource may be null and is passed through unchanged as the version.
    val editRequest = PreferenceEditRequest(
        name = toggleName,
        version = updateSource,
        enabled = shouldEnableTracking,
    )

    // A Failure becomes null, so a Failure and a null success value both end as FAILURE.
    val result = when (val response = preferencesHolder.preferencesApi.editPreference(editRequest)) {
        is Result2.Failure -> null
        is Result2.Success -> response.value
    }
    return if (result != null) {
        CommonConsentStoreWorker.StoreResult.SUCCESS
    } else {
        CommonConsentStoreWorker.StoreResult.FAILURE
    }
}
