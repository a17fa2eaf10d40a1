package unnamed

/**
 * The user's analytics consent, kept per category in the analytics permissions; the trackers of
 * a category follow it.
 */
class CommonAnalyticsManager(
    private val permissions: AnalyticsPermissions,
    private val analytics: Set<Analytics>,
) {
    fun setConsent(granted: Boolean, category: ConsentCategory) {
        val type = Analytics.Type.valueOf(category.name)
        permissions.setPermitted(type, granted)
        analytics.filter { it.type == type }.forEach { it.setEnabled(granted) }
    }
}
