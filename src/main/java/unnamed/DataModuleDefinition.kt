/*
 * Fills a Koin module with the data-layer bindings. Factory bindings build a new object on each
 * lookup, while single and singleOf bindings share one instance per container. Constructor
 * arguments are resolved by type with get().
 */
package unnamed

import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import se.elnefen.carealot.internal.maintenance.DowntimeService

class DataModuleDefinition : (Module) -> Unit {

    override operator fun invoke(module: Module) {
        module.factory<ChatBotService> { ChatBotServiceImpl(get(), get(), get(), get(), get()) }

        module.factory<ChatBotRepository> { ChatBotRepository(get()) }

        module.singleOf(::SdkPreferences)

        module.single {
            // The IO_DISPATCHER qualifier picks one named dispatcher. Koin cannot resolve this
            // binding unless a dispatcher is registered under exactly that name.
            ConversationRepository(
                get(), get(), get(), get(), get(), get(), get(), get(), get(), get(),
                get(named("IO_DISPATCHER")), get(),
            )
        }

        module.singleOf(::ChatRepository)

        module.factory<ChatMessageFactory> { ChatMessageFactory }

        module.single { ConversationSocketManager(get(), get(named("IO_DISPATCHER"))) }

        // The maintenance JSON URL is read from CarealotConfig when DowntimeService is first
        // resolved.
        module.single<DowntimeService> { DowntimeService(get(), get<CarealotConfig>().maintenanceJsonUrl) }
    }

    companion object {
        val instance = DataModuleDefinition()
    }
}
