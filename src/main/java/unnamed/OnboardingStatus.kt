package unnamed

/**
 * Whether the user has finished onboarding. It starts out not completed.
 */
class OnboardingStatus {
    var completed: Boolean = false

    fun isCompleted(): Boolean = completed
}
