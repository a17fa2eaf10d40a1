package unnamed

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineDispatcher

/**
 * The onboarding's view model as the app graph builds it, with the main dispatcher. No screen
 * reads a member of it yet.
 */
class OnboardingViewModel(
    private val dispatcher: CoroutineDispatcher,
) : ViewModel()
