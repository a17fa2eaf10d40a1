/*
 * Declares the Koin graph for the SDK's call, chat, image and notification helpers. single and
 * singleOf bindings are built once and shared, while factory and factoryOf bindings are built anew
 * on each lookup. Constructor arguments are resolved by type from the same graph. Several bindings
 * need the dispatcher registered under IO_DISPATCHER, and ImageResizer takes the loader named
 * CORE_IMAGE_LOADER.
 */
package unnamed

import coil.ImageLoader
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.module

val diModule = module {
    single {
        BannerManager(get())
    }
    factoryOf(::BitmapHelper)
    singleOf(::PhotoFileManager)
    // This is written out by hand because the dispatcher argument needs the IO_DISPATCHER
    // qualifier, which factoryOf's type lookup cannot supply.
    factory { AttachmentDownloader(androidContext(), get(named("IO_DISPATCHER"))) }
    factoryOf(::CallStateSynchronizer)
    factoryOf(::CallTimer)
    factoryOf(::OutgoingIncomingTonePlayer)
    factoryOf(::NotificationIdHelper)
    factoryOf(::ChannelHolder2)
    factoryOf(::ChatBotHelper)
    factoryOf(::RecentMedicinesStore)
    singleOf(::AlarmScheduler)
    factoryOf(::LoginExceptionHandler)
    factoryOf(::ErrorMapper)
    // The SDK's own image loader: the chat's images from the device's file or, by their key, from the server
    single(named("CORE_IMAGE_LOADER")) {
        ImageLoader.Builder(androidContext()).components {
            add(PathToFileMapper())
            add(AttachmentKeyMapper())
            add(DataStringResolver())
            // The fetcher uses the OkHttp client named OKHTTP_UNAUTHENTICATED. Its two unnamed
            // get() arguments are resolved by parameter type.
            add(ViewImageModelFetcher.Factory(get<OkHttpClient>(named("OKHTTP_UNAUTHENTICATED")), get(), get(named("IO_DISPATCHER")), androidContext(), get()))
        }.build()
    }
    single {
        ImageResizer(
            androidContext(),
            bitmapHelper = get(),
            ioDispatcher = get(named("IO_DISPATCHER")),
            imageLoader = get(named("CORE_IMAGE_LOADER")),
        )
    }
    singleOf(::CarealotConfigProvider)
    factory { CarealotJavascriptInterface(get(), get(), get(named("IO_DISPATCHER"))) }
    factoryOf(::TelecomCalls)
    factoryOf(::CallNotificationHelper)
}
