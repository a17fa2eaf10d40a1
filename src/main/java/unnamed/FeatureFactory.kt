package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal object FeatureFactory : Function2<Scope2, FactoryArgs, CoroutineDispatcher> {
    override fun invoke(
        scope: Scope2,
        parameters: FactoryArgs
    ): CoroutineDispatcher {
        // Ignores scope and parameters; every call returns Dispatchers.IO.
        return Dispatchers.IO
    }
}
