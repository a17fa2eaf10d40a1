/*
 * Koin definition that builds the ConversationRepository, resolving each constructor dependency
 * from the container by type.
 */
package unnamed

import org.koin.core.definition.Definition
import org.koin.core.qualifier.named

val ClinicSelectionModuleDefinition: Definition<ConversationRepository> = {
    ConversationRepository(
        deviceIdStorage = get(),
        reactiveStore = get(),
        staffProfileRepository = get(),
        conversationApi = get(),
        categoryRepository = get(),
        businessHoursRepository = get(),
        carealotConfig = get(),
        messageMapper = get(),
        callHelper = get(),
        applicationInfoProvider = get(),
        ioDispatcher = get(named("IO_DISPATCHER")),
        headsetInfoProvider = get()
    )
}
