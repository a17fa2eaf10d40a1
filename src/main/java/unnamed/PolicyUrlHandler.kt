/*
 * When the URL contains "policy", case-sensitively, shows the common policy asset in a bottom
 * sheet; other URLs are ignored.
 */
package unnamed

class PolicyUrlHandler(val fragment: LoginFragment): Function1<String, Unit> {
    override fun invoke(url: String) {
        if (url.contains("policy", ignoreCase = false)) {
            AssetBottomSheetDialogFragment.newInstance(fragment.commonAssets.policy()).show(fragment.childFragmentManager, null)
        }
    }
}
