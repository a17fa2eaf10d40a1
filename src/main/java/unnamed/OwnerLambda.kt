/*
 * Returns the provider's fragment typed as a ViewModelStoreOwner for use as the lazy owner source.
 */
package unnamed

import androidx.lifecycle.ViewModelStoreOwner

internal class OwnerLambda(private val provider: OwnerProviderLambda) : Function0<ViewModelStoreOwner> { override operator fun invoke(): ViewModelStoreOwner = provider() as ViewModelStoreOwner  }
