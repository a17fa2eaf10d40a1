/*
 * Gives view model creation extras from the lazily resolved owner: that owner's defaults if it has
 * a default factory, or empty extras otherwise.
 */
package unnamed

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

internal class CreationExtrasLambda(private val ref: Lazy<ViewModelStoreOwner>) : Function0<CreationExtras> { override operator fun invoke(): CreationExtras = ref.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras } ?: CreationExtras.Empty  }
