package unnamed

import org.koin.core.scope.Scope

/**
 * Builds an AudioFileProvider from the scope's context and ignores the parameters.
 */
object ContextServiceFactory : (Scope, BeanParameters) -> AudioFileProvider {
    override fun invoke(scope: Scope, it: BeanParameters): AudioFileProvider {
        return AndroidAudioFileProvider(
            context = scope.get(),
        )
    }
}
