package unnamed

/**
 * Starts the onboarding flow on the given navigator; the application component provides it to
 * the main activity.
 */
interface OnboardingHandler {
    fun startOnboarding(navigator: Navigator)
}
