/*
 * Handles deep links whose last path segment names the premium-health privacy policy by opening
 * that text's URL through the main activity's navigator.
 */
package unnamed

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import se.elnefen.main.DoktorMainActivity

class PrivacyPolicyLinkHandler(private val assets: LegalTexts) : LinkHandler {

    override fun attach(fragment: Fragment) {
    }

    override fun handle(uri: Uri, activity: Activity): Boolean {
        var isConsumed = false

        // That link counts as consumed even when nothing opens; any other segment returns false.
        when (uri.lastPathSegment) {
            "privacy_policy_premium_health" -> {
                isConsumed = true

                if (activity is DoktorMainActivity) {
                    (activity.appNavigator as? AppNavigator)?.openUrl(assets.getPrivacyPolicyPremiumText())
                }
            }
        }

        return isConsumed
    }
}
