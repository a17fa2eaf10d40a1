package unnamed

/**
 * Когда был клик на ссылке показываем bottom sheet
 */
internal class FragmentLinkHandler(
    private val fragment: AssetBottomSheetDialogFragment
) : (String) -> Unit {

    /**
     * Each click creates a new sheet, shown through this fragment's child manager without a tag.
     */
    override fun invoke(link: String) {
        val dialogFragment = AssetBottomSheetDialogFragment.newInstance(link)
        dialogFragment.show(fragment.childFragmentManager, null)
    }
}
