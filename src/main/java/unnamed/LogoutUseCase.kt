/*
 * Logs the user out on the server and wipes local session data: the saved login email, analytics
 * consents, last-active date, logged-in flag, selected profile, WebView storage and cookies.
 * logout returns the remote result only after clearing. clearUserData can also run alone and ends
 * by emitting on logoutState.
 */
package unnamed

import android.webkit.CookieManager
import android.webkit.WebStorage
import androidx.core.content.edit
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class LogoutUseCase(
    private val lockingRepository: LastActiveTracker,
    private val carealot: CarealotClient,
    private val commonAnalyticsPermissions: AnalyticsPermissions,
    private val commonDataStorage: DataStorage,
    private val webStorage: Provider4<WebStorage>,
    private val cookieManager: Provider4<CookieManager>,
    private val userProfileManager: UserProfileManager,
) {
    /**
     * Replay is zero, so a subscriber that starts after a logout does not receive it.
     */
    private val logoutEvents = MutableSharedFlow<Unit>()
    val logoutState = logoutEvents.asSharedFlow()

    suspend fun logout(deletePlus: Boolean) = run {
        // Cleared before the network call, so the email is gone even if carealot.logout throws and
        // clearUserData never runs.
        commonDataStorage.preferences.edit { putString("last_login_email", null) }
        val result = carealot.logout(deletePlus)
        
        clearUserData()

        result
    }

    internal suspend fun clearUserData() {
        commonDataStorage.preferences.edit { putString("last_login_email", null) }

        // Stored consent keys are "analytics" followed by the consent type's suffix
        val marketingKey = "analytics" + commonAnalyticsPermissions.keyFor(Analytics.Type.MARKETING)
        val trackingKey = "analytics" + commonAnalyticsPermissions.keyFor(Analytics.Type.TRACKING)
        commonAnalyticsPermissions.preferences.edit {
            remove(marketingKey)
            remove(trackingKey)
        }
        lockingRepository.dataStorage.preferences.edit { putString("latest_active_date", null) }

        commonDataStorage.setLoggedIn(false)
        userProfileManager.dataStorage.preferences.edit { putString("selected_profile_id", null) }
        userProfileManager.selectedProfileId.value = null

        val storage = webStorage.get()
        storage.deleteAllData()

        val manager = cookieManager.get()
        // A null callback means no completion is reported, and flush then writes the removal to
        // persistent storage.
        manager.removeAllCookies(null)
        manager.flush()

        logoutEvents.emit(Unit)
    }
}
