package unnamed

/**
 * The user's analytics consent, kept per category. Only the member the login flow calls.
 */
class CommonAnalyticsManager {
    private val consents = mutableMapOf<ConsentCategory, Boolean>()

    fun setConsent(granted: Boolean, category: ConsentCategory) {
        consents[category] = granted
    }
}
