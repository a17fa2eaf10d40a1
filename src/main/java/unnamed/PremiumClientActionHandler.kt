package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import se.elnefen.premium.service.PremiumUser

internal class PremiumClientActionHandler(
    private val premiumHealthRepository: PremiumHealthRepository,
    private val mainDispatcher: CoroutineDispatcher,
) : ClientAction() {

    override fun canHandle(action: String): Boolean {
        return action == "open.assessment"
    }

    override fun handleClientAction(navigator: Navigator, clientAction: DeepLinkTarget.Action) {
        // This is a fresh scope on the main dispatcher, and nothing here cancels it.
        CoroutineScope(mainDispatcher).launch {
            // With the toggle off, the user is never fetched. A failed fetch or a non-premium user
            // counts as not premium.
            val isPremium = if (FeatureFlags.get(FeatureToggles.enablePremiumHealth)) {
                val user: PremiumUser? = when (val result = premiumHealthRepository.getPremiumUser()) {
                    is Result2.Failure -> null
                    is Result2.Success -> result.value
                }
                user?.isPremium == true
            } else {
                false
            }

            (navigator as? AppNavigator)?.apply {
                navigateTo()
                if (isPremium) {
                    // The health profile, with the finished assessment's dialog over it.
                    replaceFragment(ComposeHostFragment2())
                    PremiumAssessmentDialog().show(fragmentManager, "premium_assessment_dialog")
                }
            }
        }
    }
}
