/*
 * Turns each navigation event from the profile screen into one navigator call. The settings event
 * chooses between two settings screens using a feature flag. The info event starts the open-source
 * licenses activity directly from the navigator's activity. Events not listed here do nothing.
 */
package unnamed

import android.content.Intent
import com.google.android.gms.oss.licenses.OssLicensesMenuActivity

class ProfileScreenEventHandler(private val navigator: AppNavigator2) {
    suspend fun handle(event: NavigationEvent2) {
        when(event) {
            is NavigationEvent2.NavigateToEditUser -> navigator.openEditUser(event.profileUI)
            is NavigationEvent2.NavigateBack -> navigator.navigateBack()
            is NavigationEvent2.NavigateToHome -> navigator.navigateToHome()
            is NavigationEvent2.NavigateToSettings -> when {
                // The flag value is cast to Boolean, so a flag stored with any other type throws
                // ClassCastException here instead of falling back to the old settings screen.
                FeatureFlags.get(FeatureToggles.newMyHealthUi) as Boolean -> navigator.openNewSettings()
                else -> navigator.openSettings()
            }

            is NavigationEvent2.NavigateToFlaggedFeature -> navigator.replaceFragment(IkbtProgramFragment())
            is NavigationEvent2.NavigateToSupport -> navigator.openCustomerSupport()
            is NavigationEvent2.NavigateToInfo -> navigator.activity.startActivity(
                Intent(navigator.activity, OssLicensesMenuActivity::class.java),
                null,
            )

            is NavigationEvent2.NavigateToEditUserLegacy -> navigator.openEditUserLegacy()
            is NavigationEvent2.NavigateToUrl -> navigator.openUrl(event.url)
            is NavigationEvent2.NavigateToLogin -> navigator.navigateToLogin()
            is NavigationEvent2.NavigateToAddProfile -> navigator.openAddProfile(event.origin)
            // The other screens' events (terms, failed my clinic load) are not the profile
            // screen's.
            else -> Unit
        }
    }
}
