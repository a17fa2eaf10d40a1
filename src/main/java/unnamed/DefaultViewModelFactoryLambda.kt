/*
 * Picks the view model factory from the lazily resolved owner when it has a default factory.
 * Otherwise it falls back to the given fragment's default factory, so a factory is returned in
 * either case.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class DefaultViewModelFactoryLambda(private val fragment: Fragment, private val ref: Lazy<ViewModelStoreOwner>) : Function0<ViewModelProvider.Factory> { override operator fun invoke(): ViewModelProvider.Factory = ref.value.let { (it as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory } ?: fragment.defaultViewModelProviderFactory  }
