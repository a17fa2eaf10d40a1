/*
 * Acts only on URLs containing "listing_more", matched case-sensitively, by showing the
 * listing-more legal text in a bottom sheet; it ignores every other URL.
 */
package unnamed

public class ListingMoreUrlHandler(public val owner: ListingFragment) : (String) -> Unit {
  public override fun invoke(url: String) {
    if (url.contains("listing_more", false)) {
      val fragment: ListingFragment = owner
      val assets: LegalTexts = fragment.assets
      AssetBottomSheetDialogFragment.newInstance(assets.getListingMoreText()).show(fragment.childFragmentManager, null)
    }
  }
}
