/*
 * Returns the ViewModelStore of the lazily resolved owner, resolving that owner on the first call.
 */
package unnamed

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreLambda(private val ref: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> { override operator fun invoke(): ViewModelStore = ref.value.viewModelStore  }
