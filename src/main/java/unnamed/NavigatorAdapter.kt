/*
 * Implements LogSink by forwarding each callback to one navigator call, so these methods open
 * screens rather than log. logBatch opens patient selection with the SignUp origin and no
 * category.
 */
package unnamed

class NavigatorAdapter(val navigator: AppNavigator2) : LogSink {
    override fun logWarning(clinicId: String) {
        navigator.openClinic(clinicId)
    }

    override fun flush() {
        navigator.openCategoryScreen()
    }

    override fun openDefaultOrigin() {
        navigator.navigateFromOrigin(ListingOrigin.OriginDefault)
    }

    override fun logError(link: String) {
        navigator.openWebView(link = link)
    }

    override fun stop() {
        navigator.openDashboard()
    }

    override fun logEvent(parameters: BankIdLoginFragment.Parameters) {
        navigator.openParametersScreen(parameters)
    }

    override fun logBatch(clinicId: String, listPatientIds: List<String>) {
        navigator.openPatientSelection(
            clinicId = clinicId,
            listPatientIds = listPatientIds,
            origin = ListingOrigin.SignUp,
            category = null
        )
    }
}
