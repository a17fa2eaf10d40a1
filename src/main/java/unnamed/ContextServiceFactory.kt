/*
 * Koin factory that builds an AndroidAudioFileProvider from a context resolved in the given scope
 * and ignores the passed parameters.
 */
package unnamed

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextServiceFactory : (Scope, ParametersHolder) -> AudioFileProvider {
    override fun invoke(scope: Scope, it: ParametersHolder): AudioFileProvider {
        return AndroidAudioFileProvider(
            context = scope.get(),
        )
    }
}
