/*
 * Gathers every Koin module the app loads into one list. It starts with a local module that
 * defines ReactiveStore, ConversationCache and DeviceIdProvider, followed by modules defined
 * elsewhere.
 */
package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

object AppModules2 {
   val modules: List<Module> = listOf(
       module {
           // One ReactiveStore instance is shared across the app. ConversationCache and
           // DeviceIdProvider are built anew on each request.
           single { ReactiveStore(get(named("IO_DISPATCHER")), get(), get(), get(), get(), get(), inject(), get()) }
           factoryOf(::ConversationCache)
           // androidContext() requires an Android context to have been registered when Koin was
           // started.
           factory<DeviceIdProvider> { DeviceIdStorage(androidContext()) }
       },
       messagingModule,
       DiModule2.appModule,
       DataModules.dataModule,
       NetworkModules.module,
       networkModule,
       actionsModule,
       serviceModule,
       diModule,
       dependencyModule,
       HandlerModules.modules,
       viewModelModule,
       viewModelsModule,
       DiModuleHolder.module,
       ContextDefinition,
       CallStateDefinition,
   )
}
