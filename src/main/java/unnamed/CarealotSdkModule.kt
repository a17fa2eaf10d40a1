package unnamed

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module

/**
 * What the chat SDK's start binds beside its own modules: the SDK instance under the types its
 * classes ask for, its configuration, the dispatchers they name and the login service.
 */
val carealotSdkModule = module {
    single { CarealotImpl.instance } binds arrayOf(CarealotApi::class, CarealotClient::class)
    single { CarealotImpl.mutableCarealotConfig }
    single<CoroutineDispatcher>(named("MAIN_DISPATCHER")) { Dispatchers.Main }
    single<CoroutineDispatcher>(named("IO_DISPATCHER")) { Dispatchers.IO }
    singleOf(::LoginCoreService)
}
