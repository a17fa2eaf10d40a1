package unnamed

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val diModule = module {
    single {
        CoreComponent()
    }
    // factoryOf builds a new instance on every lookup, while single and singleOf keep one shared
    // instance per Koin container.
    factoryOf(::BitmapHelper)
    singleOf(::PhotoFileProvider)
    factoryOf(::AttachmentDownloader)
    factoryOf(::CallHelper)
    factoryOf(::CallTimer)
    factoryOf(::OutgoingIncomingTonePlayer)
    factoryOf(::ConversationFactory)
    factoryOf(::ChannelHolder2)
    factoryOf(::ChatBotHelper)
    factoryOf(::SortFactories)
    singleOf(::AlarmScheduler)
    factoryOf(::ProfileFactory)
    factoryOf(::ErrorMapper)
    single {
        // Resolves only if definitions named "IO_DISPATCHER" and "CORE_IMAGE_LOADER" are loaded.
        ImageResizer(
            androidContext(),
            bitmapHelper = get(),
            ioDispatcher = get(named("IO_DISPATCHER")),
            imageLoader = get(named("CORE_IMAGE_LOADER")),
        )
    }
    singleOf(::ConfigProvider)
    factoryOf(::JavascriptInterfaceBridge)
    factoryOf(::TelecomCalls)
    factoryOf(::CallNotificationHelper)
}
