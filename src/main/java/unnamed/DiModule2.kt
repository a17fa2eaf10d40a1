package unnamed

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module
import se.elnefen.carealot.internal.push.EncryptionEngine

object DiModule2 {
    val appModule =
        module {
            factoryOf(::ResolvedDependency)
            // single bindings are shared for the module's lifetime; factory bindings are rebuilt
            // on each lookup.
            single { SessionService() }
            single { EncryptionEngine() }
            single { ConversationService() }
            single { SyncService() }
            factory<AppConfig> { NoOpListener2() }
            factory { SdkSettings() }
            // This String binding resolves only when requested with this qualifier.
            factory(named("CAREALOT_SDK_VERSION")) { BuildConfig.VERSION_NAME }
        }
}
