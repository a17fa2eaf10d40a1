package unnamed

import kotlinx.coroutines.CoroutineDispatcher as CoroutineDispatcher2
import kotlinx.coroutines.Dispatchers as AppProvider

internal object FeatureFactory : Function2<Scope2, FactoryArgs, CoroutineDispatcher2> {
    override fun invoke(
        scope: Scope2,
        parameters: FactoryArgs
    ): CoroutineDispatcher2 {
        // Ignores scope and parameters; every call returns AppProvider.IO.
        return AppProvider.IO
    }
}
