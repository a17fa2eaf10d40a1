package unnamed

import android.view.View

/**
 * Returns the [ViewModelStoreOwner] tagged on this [View] or on its nearest ancestor view that has one,
 * or `null` when none is found.
 */
fun View.findViewModelStoreOwner(): ViewModelStoreOwner? =
    generateSequence(this) { view -> view.parent as? View }
        .mapNotNull { view -> view.getTag(R.id.view_tree_view_model_store_owner) as? ViewModelStoreOwner }
        .firstOrNull()

/**
 * Tags this [View] with [binding], so that [findViewModelStoreOwner] finds it from this view
 * and its descendants.
 */
fun View.setBinding(binding: ViewModelStoreOwner?) = setTag(
    R.id.view_tree_view_model_store_owner,
    binding,
)
