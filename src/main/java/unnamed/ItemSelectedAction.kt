/*
 * Handles a chosen item by storing it in the selection state, passing it to the callback, then
 * clearing the loading flag.
 */
package unnamed

import androidx.compose.runtime.MutableState

class ItemSelectedAction(
    private val onItemSelected: (String) -> Unit,
    private val selectedItem: MutableState<String>,
    private val isLoading: MutableState<Boolean>
) : (String) -> Unit {
    override fun invoke(item: String) {
        selectedItem.value = item
        onItemSelected(item)
        isLoading.value = false
    }
}
