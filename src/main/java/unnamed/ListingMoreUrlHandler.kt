package unnamed

public class ListingMoreUrlHandler(public val owner: BankIdFragment5) : Invokable(1), Function1<String, Unit> {
  public override fun invoke(url: String) {
    // Only a URL containing listing_more opens the assets sheet; any other URL does nothing here.
    if (StringUtils2.contains(url, "listing_more", false)) {
      val fragment: BankIdFragment5 = owner
      val assets: IAssets = fragment.assets
      AssetBottomSheetDialogFragment.create(assets.content()).present(fragment.childFragmentManager, null)
    }
  }
}
