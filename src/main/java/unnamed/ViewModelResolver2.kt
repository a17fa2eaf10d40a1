/*
 * Returns the ViewModel stored under a key, or has the factory create one and stores it under that
 * key.
 */
package unnamed

import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass

internal class ViewModelResolver2(
    val store: ViewModelStore,
    val factory: ViewModelProvider.Factory,
    val extras: CreationExtras
) {
    fun <T : ViewModel> get(modelClass: KClass<T>, key: String): T {
        val existing = store[key]
        // An entry of another class is not a hit; it falls through and is replaced below.
        if (modelClass.isInstance(existing)) {
            if (factory is ViewModelProvider.ViewModelRecycler) {
                (factory as ViewModelProvider.ViewModelRecycler).recycle(existing!!)
            }
            return existing as T
        }
        // A mutable copy of the extras gets the key, so the factory can tell which key it creates
        // for.
        val mutableExtras = MutableCreationExtras(extras).apply {
            set(KEY, key)
        }
        // Retry with empty extras if the factory does not implement the extras-aware create
        val viewModel: T = try {
            factory.create(modelClass, mutableExtras)
        } catch (error: AbstractMethodError) {
            factory.create(modelClass, CreationExtras.Empty)
        }
        // put returns any earlier entry under the key, such as one of another class, and that
        // entry is cleared.
        store.put(key, viewModel)?.clear()
        return viewModel
    }
}
