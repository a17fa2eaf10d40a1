/*
 * Loads localized text assets by building a path from the configured language code and a fixed
 * file name, then returns the asset as a string.
 */
package unnamed

class LegalTexts(
    val commonConfig: CommonConfig,
    val commonAssets: CommonAssets
) {

    fun getListingMoreText(): String {
        // With language code "sv", this reads "text/sv/listing_more".
        val textFileName = "text/${commonConfig.language.code}/listing_more"
        val text = commonAssets.get(textFileName)
        return text.toString()
    }

    fun getPrivacyPolicyPremiumText(): String {
        val textFileName = "text/${commonConfig.language.code}/${"privacy_policy_premium_health"}"
        val text = commonAssets.get(textFileName)
        return text.toString()
    }

    fun getPrivacyPolicyRegisteredText(): String {
        val textFileName = "text/${commonConfig.language.code}/${"privacy_policy_registered_users"}"
        val text = commonAssets.get(textFileName)
        return text.toString()
    }

}
