package unnamed

import androidx.lifecycle.ViewModel

/**
 * The base activity's own view model: it holds the onboarding status across configuration
 * changes.
 */
class BaseViewModel : ViewModel() {
    val onboardingStatus = OnboardingStatus()
}
