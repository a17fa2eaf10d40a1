/*
 * Turns a category click into an OnCategoryClicked action on the owning view model's handleAction.
 */
package unnamed

class ChatEventHandler(
    private val owner: CategoryListViewModel,
) : (ListingCategory) -> Unit {

    override fun invoke(chatCategory: ListingCategory) {
        owner.handleAction(
            CategoryListViewModel.Action.OnCategoryClicked(chatCategory)
        )
    }
}
