package unnamed

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import se.elnefen.carealot.internal.maintenance.MaintenanceChecker

class DataModuleDefinition : (Module) -> Unit {

    /**
     * factory bindings create a new object on each request. single and singleOf keep one shared
     * instance for each Koin container. singleOf and factoryOf resolve constructor arguments from
     * the container.
     */
    override operator fun invoke(module: Module) {
        module.factory<ChatBotService> { ChatBotService() }

        module.factory<ChatBotRepository> { ChatBotRepository() }

        module.singleOf(::SessionStore)

        module.singleOf(::MessageRepository)

        module.singleOf(::UploadRepository)

        module.factory<MessageMapper> { MessageMapper() }

        module.factoryOf(::AttachmentRepository)

        module.singleOf(::ConnectionManager)

        module.single<MaintenanceChecker> { MaintenanceChecker() }
    }

    companion object {
        val instance = DataModuleDefinition()
    }
}
