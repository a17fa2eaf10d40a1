/*
 * Sends the consent status and optional detail as AppsFlyerGdprData through the provider's API.
 */
package unnamed

import se.elnefen.appsflyer.gdpr.AppsFlyerGdprData

suspend fun GdprReporter.reportGdprData(consentStatus: String, consentDetail: String?) {
    apiProvider.get().report(AppsFlyerGdprData(consentStatus, consentDetail))
}
